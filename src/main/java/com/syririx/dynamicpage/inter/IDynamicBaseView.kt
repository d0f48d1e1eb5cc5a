/*
 * Declares what a dynamic page view offers: adding one or many delegate adapters, taking page
 * data, showing a numeric state, starting and finishing refresh and load-more, and exposing a
 * shared view model.
 */
package com.syririx.dynamicpage.inter

import com.alibaba.android.vlayout.DelegateAdapter
import com.velnolix.basekt.base.BaseIView
import com.velnolix.common.bean.PageBean
import com.syririx.dynamicpage.viewmodel.DynamicViewModel

interface IDynamicBaseView : BaseIView {

    fun addAdapter(adapter: DelegateAdapter.Adapter<*>)
    fun addAdapters(adapters: List<DelegateAdapter.Adapter<*>>)
    fun setPage(page: PageBean)
    fun showState(state: Int)
    fun refresh()
    fun finishRefresh()
    fun loadMore()
    fun finishLoadMore()
    fun isRefreshing(): Boolean
    val viewModel: DynamicViewModel
}
