/*
 * Renders one floor as a horizontally scrolling strip of images and routes each tap to that
 * element's skipUrl and param. Setup is split in two. onViewHolderCreated gives the inner list its
 * horizontal layout manager and spacing once per holder. bindData, which RecyclerView calls after
 * creation, only swaps in a new content adapter for the current floor.
 */
package com.syririx.dynamicpage.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemRecycleviewBinding
import com.syririx.dynamicpage.itemAdapter.HonImageMoreContentAdapter
import com.syririx.tongguan.R

@Adapter
class HonImageMoreAdapter : FloorDelegateAdapter(R.layout.dynamic_item_recycleview, "HonImageMore") {

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val bean = item
        val dataBinding: DynamicItemRecycleviewBinding =
            holder.dataBinding as DynamicItemRecycleviewBinding
        // No layout manager is set here, because the list relies on the one installed in
        // onViewHolderCreated.
        val adapter = HonImageMoreContentAdapter(bean.elementDtoList)
        adapter.setOnItemClickListener { _, _, position ->
            DynamicRouteManager.instance!!.route(
                bean.elementDtoList!![position].skipUrl,
                bean.elementDtoList!![position].param
            )
        }
        dataBinding.recycleCourse.adapter = adapter
    }

    /**
     * The decoration is added here rather than in bindData because addItemDecoration appends.
     * Adding it on each bind would stack spacing on reused holders.
     */
    override fun onViewHolderCreated(holder: BaseDataBindingHolder<*>, viewType: Int) {
        val dataBinding: DynamicItemRecycleviewBinding =
            holder.dataBinding as DynamicItemRecycleviewBinding
        //设置布局管理器
        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.recycleCourse.layoutManager = mLinearLayoutManager
        //添加分割线
        val builder = RecyclerViewLinearItemDecoration.Builder(context)
        // A transparent divider serves as a gap between images. With the first and last lines
        // visible, the gap also appears before the first image and after the last.
        builder.thickness(26.0f.dpToPxFloat().toInt())
        builder.color(Color.TRANSPARENT)
        builder.firstLineVisible(true)
        builder.lastLineVisible(true)
        dataBinding.recycleCourse.addItemDecoration(builder.create())
    }
}
