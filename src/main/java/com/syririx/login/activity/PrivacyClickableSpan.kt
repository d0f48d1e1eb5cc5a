/*
 * Clickable text span that, on tap, routes to its URL with needLogin false and a privacy-agreement
 * title.
 */
package com.syririx.login.activity

import android.text.style.ClickableSpan
import android.view.View
import com.velnolix.common.manager.RouteManager

class PrivacyClickableSpan(private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        RouteManager.navigateWithParams(url, "needLogin", false, "title", "隐私协议")
    }
}
