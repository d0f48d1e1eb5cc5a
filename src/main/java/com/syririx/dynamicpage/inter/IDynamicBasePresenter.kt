/*
 * Extends the common presenter contract with adapter removal and change notification, a
 * network-error callback, a shared view model, and setters that receive floor elements and page
 * data.
 */
package com.syririx.dynamicpage.inter

import com.velnolix.common.activity.mvp.IBasePresenter
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.bean.PageBean
import com.syririx.dynamicpage.adapter.base.BaseDelegateAdapter
import com.syririx.dynamicpage.viewmodel.DynamicViewModel

interface IDynamicBasePresenter : IBasePresenter {
    fun remove(adapter: BaseDelegateAdapter<*>)

    fun notifyItemChanged(adapter: BaseDelegateAdapter<*>)

    fun netError()

    val viewModel: DynamicViewModel

    fun setElement(elements: List<FloorBean>)
    fun setPage(page: PageBean)
}
