package com.syririx.dynamicpage.inter

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Called for clicks on a child view inside an item, with its adapter.
 */
interface OnItemChildClickListener {
    fun onItemChildClick(
        adapter: DelegateAdapter.Adapter<BaseDataBindingHolder<*>>,
        view: View,
        position: Int
    )
}
