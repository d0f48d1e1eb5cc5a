/*
 * Callback for a click on a whole item of a delegate adapter, with its position.
 */
package com.syririx.dynamicpage.inter

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter

interface OnItemClickListener {
    fun onItemClick(
        adapter: DelegateAdapter.Adapter<*>,
        view: View,
        position: Int
    )
}
