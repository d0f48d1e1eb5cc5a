/*
 * Renders a floor with no header as a three-column grid of elements, inset on both sides by
 * padding set on its SingleLayoutHelper. The padding is fixed when the helper is created. bindData
 * replaces the grid's layout manager and content adapter on each bind, and routes each tapped
 * element to its skipUrl and param.
 */
package com.syririx.dynamicpage.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.MarginLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemRecycleviewBinding
import com.syririx.dynamicpage.itemAdapter.HonCourseContentAdapter
import com.syririx.tongguan.R

@Adapter
class HonCourseNoTitleAdapter : FloorDelegateAdapter(R.layout.dynamic_item_recycleview, 3, "hon3NoTitle") {

    override fun createLayoutHelper(): LayoutHelper {
        val mLayoutHelper: MarginLayoutHelper = SingleLayoutHelper()
        // toInt truncates the float rather than rounding it, so for example 80.99 becomes 80.
        mLayoutHelper.paddingLeft = 26.67f.dpToPxFloat().toInt()
        // paddingRight gets exactly the pixel value computed for paddingLeft.
        mLayoutHelper.paddingRight = mLayoutHelper.paddingLeft
        return mLayoutHelper
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val bean = item
        val dataBinding: DynamicItemRecycleviewBinding =
            holder.dataBinding as DynamicItemRecycleviewBinding

        // This uses the same HonCourseContentAdapter as the titled three-column floor, here in a
        // layout that holds only the inner list.
        dataBinding.recycleCourse.layoutManager = GridLayoutManager(context, 3)
        val adapter = HonCourseContentAdapter(bean.elementDtoList)
        // Taps route by the element at position in this bind's elementDtoList, which must be
        // non-null when a tap arrives.
        adapter.setOnItemClickListener { _, _, position ->
            DynamicRouteManager.instance!!.route(
                bean.elementDtoList!![position].skipUrl,
                bean.elementDtoList!![position].param
            )
        }
        dataBinding.recycleCourse.adapter = adapter
    }

}
