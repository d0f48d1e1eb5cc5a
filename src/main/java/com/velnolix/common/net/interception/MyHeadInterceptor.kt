/*
 * Adds common metadata to each outgoing OkHttp request before passing it on. For GET requests it
 * also appends a version query parameter, plus a token query parameter when LoginManager returns a
 * non-blank token. Every request then gets JSON Accept and Content-Type, referer, origin, the
 * optional token, version and platform headers. The token is read twice: once for the query and
 * once for the header.
 */
package com.velnolix.common.net.interception

import com.velnolix.basekt.base.getAppVersionName
import com.velnolix.common.manager.LoginManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var builder = chain.request().newBuilder()

        // The method is compared uppercased. For GET, the URL is rebuilt and the builder is
        // replaced, so the headers below land on the rewritten request.
        if ("GET" == chain.request().method.uppercase()) {
            //为GET请求添加默认的参数
            val urlBuilder: HttpUrl.Builder = chain.request().url.newBuilder()
            //公共参数
            urlBuilder.addQueryParameter("version", getAppVersionName())
            LoginManager.getToken().let {
                if (!it.isNullOrBlank()) {
                    urlBuilder.addQueryParameter("token", it)
                }
            }
            //新的请求
            val newRequest = chain.request().newBuilder()
                .url(urlBuilder.build()).build()
            builder = newRequest.newBuilder()
        }
        //添加默认请求头
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Content-Type", "application/json")

        //请求注入token
        builder.addHeader("referer", "app.example")
        builder.addHeader("origin", "app.example")
        LoginManager.getToken().let {
            if (!it.isNullOrBlank()) {
                builder.addHeader("token", it)
            }
        }
        //请求注入版本号
        builder.addHeader("version", getAppVersionName())

        //移动平台
        builder.addHeader("platform", "Android")

        return chain.proceed(builder.build())
    }
}
