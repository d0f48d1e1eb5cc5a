/*
 * Renders one floor as a titled header above a two-column grid of its elements, and routes taps
 * through DynamicRouteManager. SingleLayoutHelper places the floor as a single item in the vlayout
 * page. bindData fills the header from the floor and builds a new content adapter on each bind.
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
import com.syririx.dynamicpage.itemAdapter.Hon2SmallImgContentAdapter
import com.syririx.tongguan.R

@Adapter
class Hon2SmallImgTitleAdapter :
    FloorDelegateAdapter(R.layout.dynamic_item_hon_course, 2, "hon2SmallImgTitle") {
    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val bean = item
        val dataBinding: DynamicItemHonCourseBinding =
            holder.dataBinding as DynamicItemHonCourseBinding
        dataBinding.tvType.text = bean.floorName

        // The header routes with the floor's own skipUrl and param. This listener is set on every
        // bind, even when skipUrl is empty.
        dataBinding.tvTypeLly.setOnClickListener {
            DynamicRouteManager.instance!!.route(
                bean.skipUrl,
                bean.param
            )
        }
        dataBinding.recycleCourse.layoutManager = GridLayoutManager(context, 2)
        val adapter =
            Hon2SmallImgContentAdapter(bean.elementDtoList)
        // position indexes the same elementDtoList given to the content adapter, so that list must
        // stay non-null while the grid is shown.
        adapter.setOnItemClickListener { _, _, position ->
            DynamicRouteManager.instance!!.route(
                bean.elementDtoList!![position].skipUrl,
                bean.elementDtoList!![position].param
            )
        }
        dataBinding.recycleCourse.adapter = adapter
    }
}
