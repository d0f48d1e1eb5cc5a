/*
 * Startup task that reads the encryptedApp.dat asset fully into memory, passes the bytes to
 * PrivateService.initService, then has AliDownloadManager load its stored records through
 * findDatasByDb. If reading the asset throws, the bytes become null and both later steps still
 * run.
 */
package com.syririx.live

import android.app.Application
import com.aliyun.private_service.PrivateService
import com.velnolix.basekt.base.appContext
import com.velnolix.basekt.ext.logDebug
import com.velnolix.startup.task.InitTask
import com.syririx.live.manager.download.AliDownloadManager
import java.io.ByteArrayOutputStream
import java.io.InputStream

class InitDownLoad : InitTask {
    override suspend fun execute(application: Application) {
        // 读取 assets 中的 encryptedApp.dat 并初始化 PrivateService
        var encryptedApp: ByteArray?
        try{
            val inputStream: InputStream = appContext.assets.open("encryptedApp.dat")
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var len: Int = 0
            // The lambda assigns len and returns it, so the loop ends when read reports -1 at end
            // of stream.
            while ( {len = inputStream.read(buf);len}() != -1) {
                byteArrayOutputStream.write(buf,0,len)
            }
            byteArrayOutputStream.flush()
            encryptedApp = byteArrayOutputStream.toByteArray()
        }catch (e:Exception){
            e.printStackTrace()
            encryptedApp = null
        }
        PrivateService.initService(appContext,encryptedApp)
        "encryptedApp".logDebug()
        AliDownloadManager.instance.findDatasByDb()
    }

    override fun name(): String {
        return "DownLoad"
    }

    override fun anchor(): Boolean = true

    companion object
}
