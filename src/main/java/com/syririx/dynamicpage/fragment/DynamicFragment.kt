/*
 * Shows one dynamic page as a vlayout list whose sections are sub-adapters supplied through
 * DynamicPresenter. initView builds the list, then either hands a preset page to the presenter or
 * asks it to load by the page id from the "data" argument. The presenter answers through the IView
 * methods, which add section adapters, refresh items and drive load-more paging. They also switch
 * the load state between success and error.
 */
package com.syririx.dynamicpage.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.setupFragmentLoadSir
import com.velnolix.basekt.state.ErrorCallback
import com.velnolix.common.activity.mvp.InjectPresenter
import com.velnolix.common.bean.PageBean
import com.velnolix.common.route.Param
import com.syririx.dynamicpage.databinding.DynamicFragmentMainBinding
import com.syririx.dynamicpage.inter.DynamicContract
import com.syririx.dynamicpage.presenter.DynamicPresenter
import com.syririx.dynamicpage.viewmodel.DynamicViewModel

@Route(path = "/dynamicpage/fragment/DynamicFragment")
class DynamicFragment : DynamicBaseFragment<DynamicViewModel, DynamicFragmentMainBinding>(),
    DynamicContract.IView {

    /**
     * Must be set before initView runs, since every use asserts non-null with !!.
     */
    @InjectPresenter
    private var mPresenter: DynamicPresenter? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var pathParam: String? = null
    @JvmField
    var page: PageBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.rvContent.let { setupFragmentLoadSir(it) }
        val layoutManager = VirtualLayoutManager(requireContext())
        mDataBind.rvContent.setLayoutManager(layoutManager)
        mDataBind.rvContent.mRecyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
        // Transparent 4dp dividers act as spacing, including before the first item and after the
        // last.
        mDataBind.rvContent.mRecyclerView.addItemDecoration(
            RecyclerViewLinearItemDecoration.Builder(context)
                .thickness(4f.dpToPxFloat().toInt())
                .color(Color.TRANSPARENT)
                .firstLineVisible(true).lastLineVisible(true)
                .create()
        )

        // The true flag tells vlayout that item view types are shared across sub-adapters,
        // matching the fixed type mapping in BaseDelegateAdapter.
        delegateAdapter = DelegateAdapter(layoutManager, true)
        mDataBind.rvContent.setAdapter(delegateAdapter!!)
        val arguments = arguments
        // The "data" argument is the Param that HomeFragmentAdapter puts there. Its pageId is the
        // page to load when no page was preset.
        if (arguments != null && arguments.get("data") != null) {
            val param: Param = arguments.get("data") as Param
            pathParam = param.pageId
        }
        if (page != null) {
            mPresenter!!.setPage(page!!)
            val floorBeans = page!!.floorDtoList
            // Floors are passed on only when the page has at least one.
            if (floorBeans != null && floorBeans.isNotEmpty()) {
                mPresenter!!.setElement(floorBeans)
            }
        } else if (!TextUtils.isEmpty(pathParam)) {
            mPresenter!!.init(pathParam!!)
        }
    }

    override fun addAdapters(adapters: List<DelegateAdapter.Adapter<*>>) {
        // Reattaches the delegate adapter to the inner RecyclerView before the sections are added.
        mDataBind.rvContent.mRecyclerView.adapter = delegateAdapter
        delegateAdapter!!.addAdapters(adapters)
    }

    override fun addAdapter(adapter: DelegateAdapter.Adapter<*>) {
        delegateAdapter!!.addAdapter(adapter)
    }

    override fun showState(position: Int) {
        // position is an index into the combined list across all sub-adapters.
        delegateAdapter!!.notifyItemChanged(position)
    }

    override fun finishRefresh() {
        mDataBind.rvContent.smartRefreshLayout.finishLoadMore(true)
    }

    override fun loadMore() {
        mDataBind.rvContent.setLoadMoreListener {
            // The page number is advanced before the request, so loadMoreData sees the page to
            // fetch.
            mPresenter!!.currentPage++
            mPresenter!!.loadMoreData()
        }
    }


    override fun refresh() {
        mDataBind.rvContent.mRecyclerView.smoothScrollToPosition(0)
    }

    override fun finishLoadMore() {
        // Ends the load-more and marks that no further pages exist.
        mDataBind.rvContent.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun isRefreshing(): Boolean {
        return mDataBind.rvContent.smartRefreshLayout.isRefreshing
    }

    override fun netError() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override val viewModel: DynamicViewModel
        get() = mViewModel

    /**
     * Only switches the load state to success; the page argument is not stored.
     */
    override fun setPage(page: PageBean) {
        loadService?.showSuccess()
    }

}
