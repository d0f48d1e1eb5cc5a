/*
 * Routes a tapped MineButton once login status returns, but only for a logged-in user, passing a
 * non-empty title as the "title" parameter; one shared instance is kept in the companion.
 */
package com.syririx.mine.fragment

import androidx.lifecycle.Observer
import com.velnolix.common.bean.MineButton
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager

internal class RequestSuccessObserver : Observer<Any> {
    override fun onChanged(o: Any) {
        // Any value other than a MineButton throws a ClassCastException here.
        val mineBean = o as MineButton
        if (LoginManager.isLoggedIn()) {
            if (mineBean.title.isNullOrEmpty()) {
                RouteManager.navigate(mineBean.skipUrl)
            } else {
                RouteManager.navigateWithParams(
                    mineBean.skipUrl!!,
                    "title", mineBean.title!!
                )
            }
        }
    }

    companion object {
        val instance: RequestSuccessObserver = RequestSuccessObserver()
    }
}
