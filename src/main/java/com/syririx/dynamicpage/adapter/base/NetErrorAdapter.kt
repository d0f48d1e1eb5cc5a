/*
 * Sub-adapter with view type "netError" that shows its layout as one block on a white background.
 * Nothing is bound per item.
 */
package com.syririx.dynamicpage.adapter.base

import android.graphics.Color
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.FloorBean
import com.velnolix.dynamicannotations.Adapter
import com.syririx.tongguan.R

@Adapter
class NetErrorAdapter : FloorDelegateAdapter(R.layout.dynamic_item_net_error, "netError") {


    override fun createLayoutHelper(): LayoutHelper {
        // Lays out the section as a single block.
        val layoutHelper = SingleLayoutHelper()
        layoutHelper.setBgColor(Color.parseColor("#FFFFFF"))
        return layoutHelper
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {

    }

}
