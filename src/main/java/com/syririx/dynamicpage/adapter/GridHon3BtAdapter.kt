/*
 * Lays out a floor's elements as outlined icon buttons in a three-column grid. Each element binds
 * to one cell with its icon, an optional title, and a click that routes to its skipUrl and param.
 */
package com.syririx.dynamicpage.adapter

import android.text.TextUtils
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.ElementDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemStrokeButtonBinding
import com.syririx.tongguan.R

/**
 *
 * 描述：每行3个的图标按钮
 */
@Adapter
class GridHon3BtAdapter : ElementDelegateAdapter(R.layout.dynamic_item_stroke_button,
    "gridHon3StrokeBt") {
    override fun createLayoutHelper(): LayoutHelper = GridLayoutHelper(3).apply {
        val margin = 21f.dpToPxFloat().toInt()
        val space = 14f.dpToPxFloat().toInt()
        // Rows are 21dp apart, and 14dp separates the columns and pads the grid at top and bottom.
        vGap = margin
        paddingTop = space
        paddingBottom = space
        hGap = space
        // With expansion off, a short last row keeps single-column cells: seven elements leave one
        // lone button at one column's width.
        setAutoExpand(false)
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: ElementBean) {
        val vb = holder.dataBinding as DynamicItemStrokeButtonBinding
        vb.vwIcon.loadImage(item.imageUrl)
        // isEmpty treats a null name and a zero-length name alike, and both hide the title.
        if (!TextUtils.isEmpty(item.elementName)) {
            vb.tvTitle.apply {
                text = item.elementName
                visibility = View.VISIBLE
            }
        } else {
            vb.tvTitle.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled cell routes to the element it
        // currently shows.
        vb.root.setOnClickListener {
            DynamicRouteManager.instance!!.route(item.skipUrl, item.param)
        }
    }
}
