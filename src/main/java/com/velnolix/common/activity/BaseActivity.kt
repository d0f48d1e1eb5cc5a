/*
 * Base activity for data-binding screens that adds a login gate on resume and a check for known
 * problem devices. Subclasses opt in to the gate by overriding needLogin, and may override
 * isStrangePhone.
 */
package com.velnolix.common.activity

import android.os.Build
import androidx.databinding.ViewDataBinding
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.base.KndBaseDbActivity
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    KndBaseDbActivity<VM, DB>() {

    /**
     * 是否是确定的坏手机
     * 可以判断是否需要兼容处理
     */
    open fun isStrangePhone(): Boolean {
        val device = Build.DEVICE
        // && binds tighter than ||, so m1metal matches only when the manufacturer is Meizu, just
        // as V4 matches only with Meitu.
        return "mx5".equals(device, ignoreCase = true)
                || "Redmi Note2".equals(device, ignoreCase = true)
                || "Z00A_1".equals(device, ignoreCase = true)
                || "hwH60-L02".equals(
            device,
            ignoreCase = true
        )
                || "hermes".equals(device, ignoreCase = true)
                || ("V4".equals(device, ignoreCase = true)
                && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true))
                || "m1metal".equals(device, ignoreCase = true)
                && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    override fun onResume() {
        super.onResume()
        // Finishing after routing keeps the guarded page from staying open behind the login
        // screen.
        if (needLogin() && !LoginManager.isLoggedIn()) {
            RouteManager.navigateWithParams("/login/activity/LoginActivity")
            this.finish()
        }
    }

    /**
     * 是否需要登录，页面回到前台时进行拦截
     */
    open fun needLogin(): Boolean {
        return false
    }
}
