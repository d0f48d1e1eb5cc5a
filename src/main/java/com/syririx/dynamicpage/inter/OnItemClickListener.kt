package com.syririx.dynamicpage.inter

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Whole-item click callback, with the same parameters as the child-click listener.
 */
interface OnItemClickListener {
    fun onItemClick(
        adapter: DelegateAdapter.Adapter<BaseDataBindingHolder<*>>,
        view: View,
        position: Int
    )
}
