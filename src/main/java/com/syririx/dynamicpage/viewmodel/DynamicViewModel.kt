/*
 * Wraps two GET requests in rxHttpRequestJava, which takes the NetBack callback and a block that
 * awaits the parsed response. The page request builds its full URL from MyUrl.server, while the
 * video request uses a relative path and lets RxHttp supply the host.
 */
package com.syririx.dynamicpage.viewmodel

import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.common.bean.DataBean
import com.velnolix.common.bean.PageBean
import com.velnolix.common.ext.NetBack
import com.velnolix.common.ext.rxHttpRequestJava
import com.velnolix.common.net.MyUrl
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

class DynamicViewModel : BaseViewModel() {

    fun getPageMessage(pageId: String, back: NetBack<PageBean>) {
        rxHttpRequestJava(back) {
            // A null MyUrl.server leaves only the relative path, with no host prepended.
            RxHttp.get((MyUrl.server ?: "") + "/front/front/login/getPageMessage").apply {
                add("key", pageId)
            }.toResponse<PageBean>().await()
        }
    }

    fun getVideoList(cateId: String, back: NetBack<DataBean>) {
        rxHttpRequestJava(back) {
            RxHttp.get("/demo/getVideoList").apply {
                // 为请求地址补上域名
                setDomainIfAbsent(MyUrl.server ?: "https://alivc-demo.aliyuncs.com")
                add("cateId", cateId)
            }.toResponse<DataBean>().await()
        }
    }

}
