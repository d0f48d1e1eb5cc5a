/*
 * Callback for a click on a child view inside a delegate adapter's item, with its position.
 */
package com.syririx.dynamicpage.inter

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter

interface OnItemChildClickListener {
    fun onItemChildClick(
        adapter: DelegateAdapter.Adapter<*>,
        view: View,
        position: Int
    )
}
