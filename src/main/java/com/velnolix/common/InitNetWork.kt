/*
 * Startup task that builds the one OkHttpClient every RxHttp request goes through. The client
 * keeps cookies in a store under the app cache directory and uses 15-second connect, read and
 * write timeouts.
 */
package com.velnolix.common

import android.app.Application
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.common.net.interception.MyHeadInterceptor
import com.velnolix.net.interception.LogInterceptor
import com.velnolix.startup.task.InitTask
import okhttp3.OkHttpClient
import rxhttp.HttpSender
import rxhttp.wrapper.cookie.CookieStore
import java.io.File
import java.util.concurrent.TimeUnit

class InitNetWork : InitTask {
    override fun anchor(): Boolean = true
    override fun name(): String = "network"

    override suspend fun execute(application: Application) {
        val cookieJar = CookieStore(File(getBaseApplication().cacheDir, "RxHttpCookie"), Int.MAX_VALUE.toLong(), true)
        // Interceptors run in the order they are added, so LogInterceptor sees each request after
        // MyHeadInterceptor has handled it.
        HttpSender.setOkClient(
            OkHttpClient.Builder().cookieJar(cookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(MyHeadInterceptor()).addInterceptor(LogInterceptor()).build()
        )
    }
}
