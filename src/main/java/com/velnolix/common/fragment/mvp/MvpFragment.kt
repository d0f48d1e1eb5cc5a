/*
 * Ties a presenter to a data-binding fragment's lifecycle. onCreateView creates a ProxyFragment
 * for this fragment and binds the presenter before the parent builds the view. onDestroy unbinds
 * it after the parent's teardown.
 */
package com.velnolix.common.fragment.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.common.fragment.BaseFragment

/**
 *MVP模式fragment
 */
abstract class MvpFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    var proxy: ProxyFragment<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // An existing proxy is reused, so creating the view again keeps the same proxy and calls
        // bindPresenter on it again.
        proxy = proxy ?: ProxyFragment(this)
        proxy!!.bindPresenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the view was never created, proxy is still null and no presenter was bound.
        proxy?.unbindPresenter()
    }
}
