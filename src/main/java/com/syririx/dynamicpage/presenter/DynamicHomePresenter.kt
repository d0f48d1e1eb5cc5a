/*
 * Presenter for the home dynamic page. It sends data URLs to the home model, shows a reload floor
 * when loading fails, and always allows load-more.
 */
package com.syririx.dynamicpage.presenter

import android.net.Uri
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.velnolix.common.bean.FloorBean
import com.syririx.dynamicpage.adapter.DynamicBind
import com.syririx.dynamicpage.adapter.base.BaseDelegateAdapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.inter.DynamicHomeContract
import com.syririx.dynamicpage.inter.OnItemChildClickListener
import com.syririx.dynamicpage.model.DynamicHomeModel
import com.syririx.tongguan.R

class DynamicHomePresenter : DynamicBasePresenter<DynamicHomeContract.IView, DynamicHomeModel>(), DynamicHomeContract.IPresenter {

    /**
     * Only the path "/demo/getVideoList" is handled, with its cateId query value passed on, and
     * true tells the caller the request was taken; any other path returns false, and a URI with no
     * path throws from the !!.
     */
    override fun getNetWorkData(url: String?, adapter: BaseDelegateAdapter<*>?): Boolean {
        val model = this.model!!
        val uri = Uri.parse(url)
        when (uri.path!!) {
            "/demo/getVideoList" -> {
                // This route needs a non-null adapter.
                model.getVideoList(uri.getQueryParameter("cateId"), adapter!!)
                return true
            }
        }
        return false
    }

    override fun netError() {
        //加载失败，我们可以主动创建一个Adapter
        val adapter = DynamicBind.getAdapter("netError") as? FloorDelegateAdapter
        if (adapter != null) {
            // 没有默认数据，只要有一条数据data为null就可以
            val floor = FloorBean()

            adapter.items.add(floor)
            adapter.notifyDataSetChanged()
            adapter.childClickIds.add(R.id.tv_reload) // 允许点击
            adapter.onItemChildClickListener = object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: DelegateAdapter.Adapter<*>, view: View, position: Int) {
                    // If the view has been detached, the click does nothing.
                    this@DynamicHomePresenter.view?.refresh()
                }
            }

            // Tracking the adapter in mAdapters keeps it with the presenter's other adapters
            // before the view is given it.
            mAdapters.add(adapter)
            view!!.updateAdapter(false, adapter)
        }
    }

    override fun needLoadMore(): Boolean {
        return true
    }
}
