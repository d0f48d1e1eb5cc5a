/*
 * Turns a page's floors into section adapters and hands the whole list to the view in one
 * addAdapters call. setElement rebuilds mAdapters from scratch, giving each adapter either the
 * floor itself or the floor's elements. Subclasses can fetch a floor's items through
 * getNetWorkData and ask for paging through needLoadMore. remove and notifyItemChanged then act on
 * adapters already held in mAdapters.
 */
package com.syririx.dynamicpage.presenter

import com.velnolix.common.activity.mvp.BasePresenter
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.bean.PageBean
import com.syririx.dynamicpage.adapter.DynamicBind
import com.syririx.dynamicpage.adapter.base.BaseDelegateAdapter
import com.syririx.dynamicpage.adapter.base.ElementDelegateAdapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.inter.IDynamicBasePresenter
import com.syririx.dynamicpage.inter.IDynamicBaseView
import com.syririx.dynamicpage.model.DynamicBaseModel
import com.syririx.dynamicpage.viewmodel.DynamicViewModel

/**
 * Turns a page's floors into vlayout sections: one adapter per floor whose keyValue DynamicBind
 * knows, in floor order.
 */
abstract class DynamicBasePresenter<V : IDynamicBaseView, M : DynamicBaseModel<*>> :
    BasePresenter<V, M>(), IDynamicBasePresenter {

    /**
     * Holds one adapter per accepted floor, in floor order. setElement refills it and remove
     * shrinks it.
     */
    val mAdapters: MutableList<BaseDelegateAdapter<*>> = mutableListOf()

    override val viewModel: DynamicViewModel
        get() = view!!.viewModel

    override fun setPage(page: PageBean) {
        view?.setPage(page)
    }

    /**
     * Floor adapters get the floor as their one item, element adapters the floor's elements. A
     * floor whose extend is an address gets its items from there through getNetWorkData.
     */
    override fun setElement(elements: List<FloorBean>) {
        // The old adapters are dropped first, so a second setElement never stacks sections from
        // two pages.
        mAdapters.clear()
        // DynamicBind returning null for a floor's keyValue skips that floor, so the list can be
        // shorter than elements. An adapter of neither kind is still added, with its items left
        // empty.
        elements.forEach { floor ->
            val adapter = DynamicBind.getAdapter(floor.keyValue) ?: return@forEach
            when (adapter) {
                is FloorDelegateAdapter -> adapter.items.add(floor)
                is ElementDelegateAdapter -> floor.elementDtoList?.let { adapter.items.addAll(it) }
            }
            (floor.extend as? String)?.let { getNetWorkData(it, adapter) }
            // The Boolean returned by getNetWorkData is ignored here, so the adapter is added
            // whether or not a subclass took up the address.
            mAdapters.add(adapter)
        }
        view?.addAdapters(mAdapters)
        // The base answers false, so only a subclass can make the view start loading more.
        if (needLoadMore()) {
            view?.loadMore()
        }
    }

    /**
     * True when url was taken up and will fill adapter; this base knows no address.
     */
    open fun getNetWorkData(url: String?, adapter: BaseDelegateAdapter<*>?): Boolean {
        return false
    }

    open fun needLoadMore(): Boolean {
        return false
    }

    /**
     * An emptied section shows nothing.
     */
    override fun remove(adapter: BaseDelegateAdapter<*>) {
        // The items are cleared and the adapter notified before the presenter lets go of it, so
        // the section on screen shows nothing.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        mAdapters.remove(adapter)
    }

    override fun notifyItemChanged(adapter: BaseDelegateAdapter<*>) {
        adapter.notifyDataSetChanged()
    }
}
