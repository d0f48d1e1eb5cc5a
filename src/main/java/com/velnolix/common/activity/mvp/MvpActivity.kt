/*
 * Activity base that creates one ProxyActivity for itself and binds presenters before
 * super.onCreate, so they are ready before the inherited onCreate runs. The presenters are unbound
 * only after super.onDestroy.
 */
package com.velnolix.common.activity.mvp

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.common.activity.BaseActivity

abstract class MvpActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {
    private var mProxyActivity: ProxyActivity<*>? = null

    private fun createProxyActivity(): ProxyActivity<*> {
        return mProxyActivity ?: ProxyActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mProxyActivity = createProxyActivity()
        mProxyActivity!!.bindPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mProxyActivity!!.unbindPresenter()
    }
}
