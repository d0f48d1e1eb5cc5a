/*
 * Holds the login screen's state and sends its account requests. The phone, verifyCode and
 * password fields are bindable, and loginResult receives the UserInfo parsed from a login
 * response. The last phone number used is kept in LoginManager.oldPhone and backed by local
 * SpUtils storage. login writes to both places, while init reads from storage only when memory is
 * empty. resetPassword chains a reset call into a new login.
 */
package com.syririx.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.core.databinding.StringObservableField
import com.velnolix.basekt.ext.beanToMap
import com.velnolix.basekt.ext.logWarn
import com.velnolix.basekt.util.SpUtils
import com.velnolix.common.bean.UserInfo
import com.velnolix.common.ext.rxHttpRequest
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import com.velnolix.net.parser.ResponseParser
import com.syririx.login.bean.UserDto
import com.syririx.login.repository.LoginRepository
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoginViewModel : BaseViewModel() {
    /**
     * Runs before the field initializers below, so phone starts with the cached number; a missing
     * key or missing mmkv gives "" rather than null.
     */
    init {
        //内存中没有时从本地缓存读取
        if (LoginManager.oldPhone.isNullOrEmpty()) {
           LoginManager.oldPhone = SpUtils.mmkv?.decodeString("oldPhone", "") ?: ""
            LoginManager.oldPhone.logWarn()
        }
        LoginManager.oldPhone.logWarn()
    }

    /**
     * Seeded once from LoginManager.oldPhone at construction; later changes to oldPhone do not
     * update this field.
     */
    @JvmField
    val phone = StringObservableField(LoginManager.oldPhone) //查询最近登录
    @JvmField
    val verifyCode = StringObservableField()
    @JvmField
    var password = StringObservableField()
    /**
     * Written by both login and resetPassword, so observers cannot tell which one produced a
     * value.
     */
    val loginResult = MutableLiveData<UserInfo>()

    /**
     * Caches a non-null mobile before sending, so the number is remembered even if the request
     * fails; no request is sent when beanToMap returns null.
     */
    fun login(dto: UserDto) {
        dto.mobile?.let { mobile->
            mobile.logWarn()
            //缓存登录者
            SpUtils.putString("oldPhone", mobile)
            LoginManager.oldPhone = mobile
        }
        val map = beanToMap(dto)
        map?.let {
            rxHttpRequest {
                request = {
                    loginResult.value = LoginRepository.loginAccount(it).await()
                }
            }
        }
    }

    /**
     * The login call runs only after the reset call's await returns; it does not go through login,
     * so oldPhone is not updated.
     */
    fun resetPassword(mobile: String, code: String, newPasswd: String) {
        rxHttpRequest {
            request = {
                val http = RxHttp.get(MyUrl.endpoints["RESET_PASSWORD"]!!)
                http.add("mobile", mobile)
                http.add("code", code)
                http.add("newPasswd", newPasswd)
                http.toParser(object : ResponseParser<String>() {}).await()

                //重置后用新密码登录
                 beanToMap(
                    UserDto(mobile, newPasswd)
                )?.let { map ->
                    loginResult.value =
                        LoginRepository.loginAccount(map).await()
                }

            }
        }
    }


    /**
     * Asks the server to send a code to mobile; the parsed String response is awaited but
     * discarded.
     */
    fun verifyBySMS(mobile: String) {
        rxHttpRequest {
            request = {
                val http = RxHttp.get(MyUrl.endpoints["SEND_CODE"]!!)
                http.add("mobile", mobile)
                http.toParser(object : ResponseParser<String>() {}).await()
            }
        }
    }

}
