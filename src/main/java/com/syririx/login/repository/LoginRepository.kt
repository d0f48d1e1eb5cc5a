/*
 * Builds a GET request to the LOGIN endpoint with the caller's parameters and returns an awaitable
 * UserInfo, which view models await inside their request blocks.
 */
package com.syririx.login.repository

import com.velnolix.common.bean.UserInfo
import com.velnolix.common.net.MyUrl
import com.velnolix.common.repository.Repository
import com.velnolix.net.parser.ResponseParser
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object LoginRepository: Repository {
    fun loginAccount(params: Map<String, String>): IAwait<UserInfo> {
        // The !! throws if MyUrl.endpoints has no LOGIN entry.
        val http = RxHttp.get(
            MyUrl.endpoints["LOGIN"]!!)
        http.addAll(params)
        return http.toParser(object : ResponseParser<UserInfo>() {})
    }

}
