// Stand-in for RxHttp's IRxHttp and its parse/download extensions: RxHttp is not served by any
// registry here.
package rxhttp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser

/** A request that can be turned into an OkHttp call. */
interface IRxHttp {

    /** A new call for this request on the client set with [HttpSender.setOkClient]. */
    fun newCall(): Call

    /** Asks for the bytes from [startIndex] to [endIndex] (to the end when [endIndex] < 0). */
    fun setRangeHeader(startIndex: Long, endIndex: Long = -1L): IRxHttp
}

/** Sends the request when awaited and turns the response into [T] with [parser]. */
fun <T> IRxHttp.toParser(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        val response = execute()
        return withContext(Dispatchers.IO) { response.use { parser.onParse(it) } }
    }
}

/**
 * Downloads to [destPath], continuing after the bytes the file already holds: it asks for the rest
 * with a Range header and appends when the server answers 206 (otherwise it writes the file anew).
 * [progress] runs in [context] (or where the download runs) whenever the percentage changes; its
 * sizes count the bytes that were already there. Returns [destPath].
 */
fun IRxHttp.toAppendDownload(
    destPath: String,
    context: CoroutineContext? = null,
    progress: (suspend (Progress) -> Unit)? = null
): IAwait<String> = object : IAwait<String> {
    override suspend fun await(): String {
        val file = File(destPath)
        val offset = file.length()
        setRangeHeader(offset, -1L)
        val response = execute()
        withContext(Dispatchers.IO) {
            response.use {
                val body = it.body!!
                val start = if (it.code == 206) offset else 0L
                val total = if (body.contentLength() < 0) -1L else start + body.contentLength()
                var current = start
                var lastPercent = -1
                file.parentFile?.mkdirs()
                FileOutputStream(file, start > 0).use { output ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        ensureActive()
                        output.write(buffer, 0, read)
                        current += read
                        val percent = if (total > 0) (current * 100 / total).toInt() else 0
                        if (progress != null && (total <= 0 || percent != lastPercent)) {
                            lastPercent = percent
                            val update = Progress(percent, current, total)
                            if (context == null) progress(update) else withContext(context) { progress(update) }
                        }
                    }
                }
            }
        }
        return destPath
    }
}

/** Sends the request without blocking; a non-2xx answer is thrown as [HttpStatusCodeException]. */
private suspend fun IRxHttp.execute(): Response {
    val call = newCall()
    val response = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
            override fun onResponse(call: Call, response: Response) = continuation.resume(response)
        })
    }
    if (!response.isSuccessful) {
        response.close()
        throw HttpStatusCodeException(response)
    }
    return response
}
