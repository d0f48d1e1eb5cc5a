/*
 * An OkHttp interceptor that logs one line before the call goes on and one after the answer
 * returns, timed with nanoTime.
 */
package com.velnolix.net.interception

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method, address and answer code with its time.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val begin = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // Nanoseconds divided by 1,000,000 give whole milliseconds. A proceed that throws never
        // reaches this line, so a failed call logs only its request.
        Log.d(TAG, "<-- ${response.code} ${request.url} (${(System.nanoTime() - begin) / 1_000_000} ms)")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
