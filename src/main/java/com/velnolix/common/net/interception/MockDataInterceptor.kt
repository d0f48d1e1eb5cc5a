/*
 * Replaces selected OkHttp responses with canned JSON. The request always goes to the rest of the
 * chain first. The shared mockResponses map, keyed by exact encoded URL path, is then scanned, and
 * a match swaps the real response for a synthetic 200 JSON response. The map is a companion field,
 * so its entries apply to every instance.
 */
package com.velnolix.common.net.interception

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.util.LinkedHashMap

class MockDataInterceptor : Interceptor {
    companion object {
        /**
         * Keys are compared with the encoded path only, so "/a/b" matches "/a/b?x=1" but not
         * "/a/b/".
         */
        @JvmField
        val mockResponses: MutableMap<String, String> = LinkedHashMap()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response
        // Failures are logged and rethrown, so no mock is served when the real call fails.
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            Log.d("Http Error: %s", e.message + "")
            throw e
        }
        mockResponses.let {
            for ((path, value) in it) {
                if (request.url.encodedPath == path) {
                    // The real response is replaced: its body and connection are released.
                    response.close()
                    val mediaType = "application/json".toMediaTypeOrNull()
                    response = Response.Builder()
                        .code(200) //请求成功
                        .addHeader("Content-Type", "application/json")
                        .body((value).toResponseBody(mediaType))
                        .protocol(Protocol.HTTP_2)
                        .message(value)
                        .request(request)
                        .build()
                }
            }
        }

        return response
    }
}
