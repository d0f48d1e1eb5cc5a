/*
 * Checks login status for a tapped menu button. loginStatus sends a GET to the LOGIN_STATUS
 * endpoint and, after it answers, posts the same button to loginStatusLiveData for the fragment's
 * observer to route.
 */
package com.syririx.mine.model

import androidx.lifecycle.MutableLiveData
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.common.bean.MineButton
import com.velnolix.common.ext.rxHttpRequest
import com.velnolix.common.net.MyUrl
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

class UserCenterViewModel : BaseViewModel() {
    /**
     * 请求是否登录
     */
    val loginStatusLiveData: MutableLiveData<MineButton> = MutableLiveData()

    fun loginStatus(mineButton: MineButton) {
        rxHttpRequest {
            request = {
                RxHttp.get(MyUrl.endpoints["LOGIN_STATUS"]!!).toResponse<Any>().await()
                loginStatusLiveData.value = mineButton
            }
        }

    }
}
