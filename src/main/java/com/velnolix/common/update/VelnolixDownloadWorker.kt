/*
 * Downloads the update with RxHttp on the IO dispatcher, writing onto the target file. Start,
 * progress, error and completion are reported through the base worker's send methods.
 */
package com.velnolix.common.update

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.lzh.framework.updatepluginlib.base.DownloadWorker
import rxhttp.awaitResult
import rxhttp.flowOn
import rxhttp.toAppendDownload
import rxhttp.wrapper.param.RxHttp

class VelnolixDownloadWorker : DownloadWorker() {
    override fun download(url: String, target: File) {
        GlobalScope.launch(Dispatchers.IO){
            // Start is reported before any bytes are requested.
            sendDownloadStart()
            // Continue from the bytes already written to the target file
            var result = RxHttp.get(url).toAppendDownload(target.path) { progress ->
                sendDownloadProgress(progress.currentSize, progress.totalSize)
            }.flowOn(Dispatchers.IO).awaitResult()
            // A result carries either an exception or a value, so only one of the error and
            // complete events fires.
            result.exceptionOrNull()?.let {
                sendDownloadError(it)
            }
            if(result.isSuccess){
                sendDownloadComplete(target)
            }

        }
    }

}
