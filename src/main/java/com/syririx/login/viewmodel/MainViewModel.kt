/*
 * Fetches the app's start configuration JSON when init is called and publishes the parsed StartDto
 * through startData.
 */
package com.syririx.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.common.bean.StartDto
import com.velnolix.common.ext.rxHttpRequest
import com.velnolix.common.net.MyUrl
import com.velnolix.net.parser.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MainViewModel : BaseViewModel() {
    var startData = MutableLiveData<StartDto>()
    /**
     * Nothing is fetched until init is called; each call sends a new request and replaces
     * startData's value with the latest response.
     */
    fun init() {
        rxHttpRequest {
            request = {
                // The server setting (or the default) plus a fixed path, not from MyUrl.endpoints.
                startData.value = RxHttp.get((MyUrl.server ?: "https://api.example") + "/app/conf/start-v2.0.1.json")
                    .toParser(object : ResponseParser<StartDto>() {}).await()
            }
        }
    }
}
