/*
 * Login request body holding credentials plus client type, device brand, OS release and app
 * version, each defaulted at construction.
 */
package com.syririx.login.bean

import android.os.Build
import com.velnolix.basekt.base.getAppVersionName

data class UserDto(
    var mobile: String?,
    var passwd: String = "",
    var clientType: String = "1",
    var deviceModel: String = Build.BRAND,
    var systemVersion: String = Build.VERSION.RELEASE,
    var appVersion: String = getAppVersionName(),
)
