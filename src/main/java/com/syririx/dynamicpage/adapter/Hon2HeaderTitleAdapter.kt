/*
 * Shows a floor as a title row above a nested two-column grid of its elements. Each bind sets the
 * title from floorName and routes taps on the title row with the floor's skipUrl and param. It
 * also builds a fresh GridLayoutManager and Hon2HeaderContentAdapter for the inner RecyclerView.
 */
package com.syririx.dynamicpage.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemHonCourseBinding
import com.syririx.dynamicpage.itemAdapter.Hon2HeaderContentAdapter
import com.syririx.tongguan.R

/**
 *
 * 描述：两列列表，最上方带标题
 */
@Adapter
class Hon2HeaderTitleAdapter : FloorDelegateAdapter(R.layout.dynamic_item_hon_course, 2, "hon2HeaderTitle") {
    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val vb = holder.dataBinding as DynamicItemHonCourseBinding
        vb.tvType.text = item.floorName
        vb.tvTypeLly.setOnClickListener {
            DynamicRouteManager.instance!!.route(item.skipUrl,item.param)
        }

        vb.recycleCourse.apply {
            layoutManager = GridLayoutManager(this@Hon2HeaderTitleAdapter.context, 2)
            // A new adapter on every bind replaces the inner list outright, so rebinding never
            // leaves earlier elements behind.
            val adapter = Hon2HeaderContentAdapter(item.elementDtoList)
            // position indexes the same elementDtoList the adapter was built from, so a tap routes
            // to the element shown in that cell.
            adapter.setOnItemClickListener { _, _, position ->
                DynamicRouteManager.instance!!.route(item.elementDtoList!![position].skipUrl, item.elementDtoList!![position].param)
            }
            this.adapter = adapter
        }
    }
}
