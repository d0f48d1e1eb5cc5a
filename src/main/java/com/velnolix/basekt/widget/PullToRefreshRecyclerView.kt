/*
 * Wraps a RecyclerView inside a SmartRefreshLayout inflated from a layout resource and exposes
 * chainable setters that configure either view. Both views are looked up while the view is
 * constructed, so the lateinit fields are set before any setter runs. Pull-to-refresh and
 * load-more stay off until setRefreshListener or setLoadMoreListener turns them on and attaches a
 * listener that finishes the gesture and then runs the given action.
 */
package com.velnolix.basekt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syririx.tongguan.R

class PullToRefreshRecyclerView : FrameLayout {
    lateinit var smartRefreshLayout : SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        // With attachToRoot set to true, the layout becomes a child of this FrameLayout, so
        // findViewById on this view reaches its ids.
        LayoutInflater.from(context).inflate(R.layout.base_view_pull_to_refresh,this, true).also {
            smartRefreshLayout = findViewById(R.id.base_refreshLayout)
            // Refresh and load-more start disabled until a listener is set
            smartRefreshLayout.apply {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
            // Turning off change animations makes notifyItemChanged redraw an item in place
            // without a cross-fade; the cast needs the RecyclerView's animator to be a
            // SimpleItemAnimator.
            mRecyclerView = findViewById(R.id.base_recyclerView)
            (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * 上滑加载更多
     */
    fun setLoadMoreListener(action: () -> Unit = {}) : PullToRefreshRecyclerView{
        // A second call replaces the earlier listener, and the empty default action still turns
        // the footer on.
        smartRefreshLayout.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener(LoadMoreListener(action))
        }
        return this
    }

    /**
     * 下拉刷新
     */
    fun setRefreshListener(action: () -> Unit = {}) : PullToRefreshRecyclerView {
        smartRefreshLayout.apply {
            setEnableRefresh(true)
            setOnRefreshListener(RefreshListener(action))
        }
        return this
    }

    /**
     * 设置适配器
     */
    fun setAdapter(adapter : RecyclerView.Adapter<*>) : PullToRefreshRecyclerView {
        mRecyclerView.adapter = adapter
        return this
    }

    /**
     * With null the RecyclerView has no layout manager and lays out no items.
     */
    fun setLayoutManager(layoutManager : RecyclerView.LayoutManager?) : PullToRefreshRecyclerView {
        mRecyclerView.layoutManager = layoutManager
        return this
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) : PullToRefreshRecyclerView {
        mRecyclerView.addItemDecoration(decoration)
        return this
    }
}
