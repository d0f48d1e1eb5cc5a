/*
 * Renders one floor as a titled header above a three-column grid of elements, and shows a more
 * icon only when the floor has a skipUrl. Held views are reused across floors, so bindData resets
 * the header's visibility and listener on each bind. It then attaches a new content adapter whose
 * item taps route to the tapped element.
 */
package com.syririx.dynamicpage.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemHonCourseBinding
import com.syririx.dynamicpage.itemAdapter.HonCourseContentAdapter
import com.syririx.tongguan.R

@Adapter
class HonCourseAdapter :
    FloorDelegateAdapter(R.layout.dynamic_item_hon_course, 3, "hon3withTitle") {

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val bean = item
        val dataBinding: DynamicItemHonCourseBinding =
            holder.dataBinding as DynamicItemHonCourseBinding
        dataBinding.tvType.text = bean.floorName
        // With no skipUrl the more icon is hidden but keeps its space, because INVISIBLE is used
        // rather than GONE, and the header's listener from an earlier floor is removed.
        if (TextUtils.isEmpty(bean.skipUrl)) {
            dataBinding.ivItemHomeMore.visibility = View.INVISIBLE
            dataBinding.tvTypeLly.setOnClickListener(null)
        } else {
            dataBinding.ivItemHomeMore.visibility = View.VISIBLE
            // The lambda captures this bind's bean, so a reused header routes to the floor it now
            // shows.
            dataBinding.tvTypeLly.setOnClickListener {
                DynamicRouteManager.instance!!.route(
                    bean.skipUrl,
                    bean.param
                )
            }
        }
        // A new layout manager and adapter are set on each bind, replacing whatever an earlier
        // floor left on this inner list.
        dataBinding.recycleCourse.layoutManager = GridLayoutManager(context, 3)
        val adapter = HonCourseContentAdapter(bean.elementDtoList)
        // position indexes the elementDtoList given to HonCourseContentAdapter, so each tap
        // matches the cell that was shown.
        adapter.setOnItemClickListener { _, _, position ->
            DynamicRouteManager.instance!!.route(
                bean.elementDtoList!![position].skipUrl,
                bean.elementDtoList!![position].param
            )
        }
        dataBinding.recycleCourse.adapter = adapter
    }
}
