/*
 * Keeps the login token and user profile in memory and fills each lazily from MMKV storage on
 * first read. getToken reloads while the cached token is blank. getUserInfo reads a Parcelable
 * record, or JSON for other types, and deletes a record that fails to parse. isLoggedIn depends
 * only on the user. clearLoginInfo removes both stored keys and both caches, while setUserInfo
 * changes memory alone.
 */
package com.velnolix.common.manager

import android.os.Parcelable

import com.velnolix.basekt.ext.logWarn
import com.velnolix.basekt.util.GsonUtils
import com.velnolix.basekt.util.SpUtils
import com.velnolix.basekt.util.decodeParcelableData
import com.velnolix.common.bean.UserInfo
import com.google.gson.reflect.TypeToken

object LoginManager {

    private var token = ""

    private var userInfo: UserInfo? = null

    /**
     * 获取token
     */
    fun getToken(): String {
        // A blank token counts as missing, so while storage holds nothing the store is read again
        // on every call.
        if (token.isBlank()) {
            token = SpUtils.mmkv?.decodeString("token") ?: ""
        }
        return token
    }

    /**
     * 用户信息
     */
    fun getUserInfo(): UserInfo? {
        // A null result is not remembered, so storage is read again on each call until a user is
        // found.
        if (userInfo == null) {
            val mmkv = SpUtils.mmkv
            val value: UserInfo? = if (mmkv == null) {
                null
            } else if (Parcelable::class.java.isAssignableFrom(UserInfo::class.java)) {
                mmkv.decodeParcelableData("user", UserInfo::class.java)
            } else {
                // 非Parcelable类型以json保存，解析失败时删除该记录
                try {
                    val json = mmkv.decodeString("user")
                    if (json != null) {
                        GsonUtils.gson.fromJson<UserInfo>(json, object : TypeToken<UserInfo>() {}.type)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.logWarn("SpUtils")
                    mmkv.remove("user")
                    null
                }
            }
            userInfo = value
        }
        return userInfo
    }

    fun isLoggedIn(): Boolean {
        return getUserInfo() != null
    }

    /**
     * 清除登录信息
     */
    fun clearLoginInfo() {
        SpUtils.mmkv?.remove("token")
        SpUtils.mmkv?.remove("user")
        setToken("")
        userInfo = null
    }

    var oldPhone = ""

    /**
     * Replaces the cached user; storing it is left to the caller.
     */
    fun setUserInfo(value: UserInfo?) {
        userInfo = value
    }

    /**
     * 设置token，非空时同时保存
     */
    fun setToken(value: String) {
        // An empty value only clears memory, which is why clearLoginInfo also removes the stored
        // key itself.
        if (value.isNotEmpty()) {
            SpUtils.saveData("token", value)
        }
        token = value
    }
}
