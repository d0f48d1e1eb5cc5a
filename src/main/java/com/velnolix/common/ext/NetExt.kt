/*
 * Runs network requests in the view model's lifecycle scope and reports loading, success and
 * failure through its loadingChange fields. rxHttpRequest builds an HttpRequestDsl from the
 * caller's block, runs its request and then decides how a failure is shown. rxHttpRequestJava
 * wraps a value-returning block and a NetBack into that same DSL.
 */
package com.velnolix.common.ext

import androidx.lifecycle.rxLifeScope
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.ext.loge
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager
import com.velnolix.net.entity.base.LoadStatusEntity
import com.velnolix.net.entity.base.LoadingDialogEntity
import com.velnolix.net.error.errorCode
import com.velnolix.net.error.errorMsg
import kotlinx.coroutines.CoroutineScope

/**
 * 不带返回值的Http请求
 */
fun BaseViewModel.rxHttpRequest(block: HttpRequestDsl.() -> Unit) {
    val model = this
    val dsl = HttpRequestDsl().apply(block)

    model.rxLifeScope.launch({
        dsl.request(this)
        // Only status 2 posts success once the request returns without throwing.
        if (dsl.status == 2) {
            model.loadingChange.showSuccess.value = true
        }
    }, { throwable ->
        if (throwable.errorCode() == "10") {
            //需要重新登录
            LoginManager.clearLoginInfo()
            RouteManager.navigate("/login/activity/LoginActivity")
        }
        //网络请求异常返回给页面
        dsl.onError?.run {
            // A caller-supplied onError takes over, so no error state reaches loadingChange in
            // this branch.
            throwable.printStackTrace()
            "请求出错了----> ${throwable.message}".loge()
            invoke(throwable)

        } ?: kotlin.run {
            // Without onError, code 99999 goes to showLoadStatus unlogged, and any other code is
            // logged and sent to showError.
            if (throwable.errorCode() == "99999") {
                model.loadingChange.showLoadStatus.value = LoadStatusEntity(
                    dsl.tag, throwable, throwable.errorCode(), throwable.errorMsg(),
                    isLoadLottieView = false,
                    loadingType = dsl.status
                )
            } else {
                throwable.printStackTrace()
                "请求出错了----> ${throwable.message}".loge()
                model.loadingChange.showError.value = LoadStatusEntity(
                    dsl.tag, throwable, throwable.errorCode(), throwable.errorMsg(),
                    isLoadLottieView = false,
                    loadingType = dsl.status
                )
            }
        }
    }, {
        // Status 0 means no loading indicator; otherwise the start posts true here and the end
        // posts false.
        if (dsl.status != 0) {
            model.loadingChange.loading.value = LoadingDialogEntity(
                dsl.status,
                dsl.loadingMessage, true, dsl.tag
            )
        }
    }, {
        if (dsl.status != 0) {
            model.loadingChange.loading.value = LoadingDialogEntity(
                dsl.status,
                dsl.loadingMessage, false, dsl.tag
            )
        }
    })
}

/**
 * 带返回值的Http请求（供Java调用）
 */
fun <T> BaseViewModel.rxHttpRequestJava(
    netBack: NetBack<T>,
    block: suspend CoroutineScope.() -> T
) {
    // Status stays 0, so no loading or success state is posted, and the block's result goes to
    // onSuccess.
    rxHttpRequest {
        request = {
            netBack.onSuccess(block())
        }
        onError = { e ->
            netBack.onError(e)
        }
    }
}
