/*
 * Shows one floor's elements as a single row of buttons. StickyLayoutHelper keeps the row pinned
 * to the top of the vlayout page while it scrolls. bindData sizes the grid to the element count
 * and routes each tap to that element's skipUrl and param.
 */
package com.syririx.dynamicpage.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicLayoutAdapterHonBtnsBinding
import com.syririx.dynamicpage.itemAdapter.HonBtnWithStrContentAdapter
import com.syririx.tongguan.R

@Adapter
class HonBtnWithStrAdapter :
    FloorDelegateAdapter(R.layout.dynamic_layout_adapter_hon_btns, "honBtnWithStr") {
    override fun createLayoutHelper(): LayoutHelper {
        return StickyLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val bean = item
        val dataBinding = holder.dataBinding as DynamicLayoutAdapterHonBtnsBinding?
        val length = bean.elementDtoList!!.size
        // GridLayoutManager rejects a span count below one, so an empty list returns before the
        // manager is built. This leaves the inner list as an earlier bind left it.
        if (length <= 0) {
            return
        }
        // One span per element puts every button in one row. For example, 4 elements give 4 equal
        // columns.
        dataBinding!!.recycleHonBtn.layoutManager = GridLayoutManager(context, length)
        val adapter = HonBtnWithStrContentAdapter(bean.elementDtoList)
        adapter.setOnItemClickListener { _, _, position ->
            DynamicRouteManager.instance!!.route(
                bean.elementDtoList!![position].skipUrl,
                bean.elementDtoList!![position].param
            )
        }
        dataBinding.recycleHonBtn.adapter = adapter
    }

}
