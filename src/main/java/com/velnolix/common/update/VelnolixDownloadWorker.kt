package com.velnolix.common.update

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.lzh.framework.updatepluginlib.base.DownloadWorker
import rxhttp.awaitResult
import rxhttp.flowOn
import rxhttp.toDownload
import rxhttp.wrapper.callback.newOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

class VelnolixDownloadWorker : DownloadWorker() {
    override fun a(url: String, target: File) {
        GlobalScope.launch(Dispatchers.IO){
            e()
            val http = RxHttp.d(url)
            val path = target.path
            // Continue from the bytes already written to the target file
            http.a(File(path).length(), -1L, true)
            var result = http.toDownload(newOutputStreamFactory(path), null) { progress ->
                val current = progress.b
                val total = progress.c
                d(current,total)
            }.flowOn(Dispatchers.IO).awaitResult()
            result.exceptionOrNull()?.let {
                c(it)
            }
            if(result.isSuccess){
                b(target)
            }

        }
    }

}
