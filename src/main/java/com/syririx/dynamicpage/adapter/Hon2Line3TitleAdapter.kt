/*
 * Renders a floor as a titled block over a nested two-column grid, like the header-title floor but
 * with Hon2Line3ContentAdapter filling the cells. It reuses the dynamic_item_hon_course layout and
 * registers under "hon2line3WithTitle".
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
import com.syririx.dynamicpage.itemAdapter.Hon2Line3ContentAdapter
import com.syririx.tongguan.R

/**
 *
 * 描述：两列列表带标题
 */
@Adapter
class Hon2Line3TitleAdapter : FloorDelegateAdapter(
    R.layout.dynamic_item_hon_course,
    6, "hon2line3WithTitle"
) {
    override fun createLayoutHelper(): LayoutHelper = SingleLayoutHelper()
    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val vb = holder.dataBinding as DynamicItemHonCourseBinding
        vb.tvType.text = item.floorName
        // Tapping the title row routes with the floor's own skipUrl and param, separate from each
        // element's target.
        vb.tvTypeLly.setOnClickListener {
            DynamicRouteManager.instance!!.route(item.skipUrl, item.param)
        }

        vb.recycleCourse.apply {
            // A new GridLayoutManager and adapter are set on each bind, so a recycled view shows
            // only the current floor's elements.
            layoutManager = GridLayoutManager(this@Hon2Line3TitleAdapter.context, 2)
            val adapter = Hon2Line3ContentAdapter(item.elementDtoList)
            adapter.setOnItemClickListener { _, _, position ->
                DynamicRouteManager.instance!!.route(item.elementDtoList!![position].skipUrl, item.elementDtoList!![position].param)
            }
            this.adapter = adapter
        }
    }
}
