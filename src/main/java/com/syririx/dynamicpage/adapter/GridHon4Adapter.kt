/*
 * Lays out a floor's elements as image-over-text cells in a four-column grid. Each cell binds the
 * element's image, an optional title and a route target, following the same steps as the
 * three-column button grid with a different layout and spacing.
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
import com.syririx.dynamicpage.databinding.DynamicItemVerImageTextBinding
import com.syririx.tongguan.R

/**
 *
 * 描述：每行4个的图文
 */
@Adapter
class GridHon4Adapter :
    ElementDelegateAdapter(R.layout.dynamic_item_ver_image_text, "GridHon4") {
    override fun createLayoutHelper(): LayoutHelper {
        val margin = 10f.dpToPxFloat().toInt()
        return GridLayoutHelper(4).apply {
            // The same 10dp serves as both side margins and as the gap between rows.
            marginLeft = margin
            marginRight = margin
            // Four weights of 25 split the row into equal quarters of the width left after the
            // margins.
            setWeights(floatArrayOf(25f, 25f, 25f, 25f))
            vGap = margin
            // With expansion on, the items of a short last row widen to fill it, as with the last
            // two of six elements.
            setAutoExpand(true)
        }
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: ElementBean) {
        val vb = holder.dataBinding as DynamicItemVerImageTextBinding
        vb.image.loadImage(item.imageUrl)
        if (!TextUtils.isEmpty(item.elementName)) {
            vb.tvTitle.apply {
                text = item.elementName
                visibility = View.VISIBLE
            }
        } else {
            // A null or zero-length name hides the title, so a recycled cell never keeps an
            // earlier element's text.
            vb.tvTitle.visibility = View.GONE
        }

        vb.root.setOnClickListener {
            DynamicRouteManager.instance!!.route(item.skipUrl, item.param)
        }
    }
}
