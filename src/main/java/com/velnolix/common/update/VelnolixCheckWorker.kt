/*
 * Runs the update check as an asynchronous GET on the IO dispatcher. The parsed response string
 * goes back to the base worker through onResponse, or the failure through onError.
 */
package com.velnolix.common.update

import com.velnolix.net.parser.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.lzh.framework.updatepluginlib.base.CheckWorker
import org.lzh.framework.updatepluginlib.model.CheckEntity
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VelnolixCheckWorker : CheckWorker() {
    override fun asyncCheck(entity: CheckEntity) {
        GlobalScope.launch(Dispatchers.IO){
            val http = RxHttp.get(entity.url)
            // The check entity's params are added to the GET request.
            http.addAll(entity.params)
            var result = http.toParser(object : ResponseParser<String>() {}).awaitResult()
            if(result.isSuccess){
                onResponse(result.getOrThrow())
            }
            // A result holds either a value or an exception, so exactly one of onResponse and
            // onError runs.
            result.exceptionOrNull()?.let {
                onError(it)
            }
        }
    }

    /**
     * Returning true picks asyncCheck; the synchronous check only throws.
     */
    override fun useAsync() = true

    override fun check(entity: CheckEntity): String {
        throw RuntimeException("You must implements this method for sync request")
    }
}
