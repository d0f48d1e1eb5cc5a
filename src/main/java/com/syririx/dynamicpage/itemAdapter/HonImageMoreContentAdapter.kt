/*
 * Binds elements to rounded-corner images and makes each item clickable. A tap hands the element's
 * skip URL and parameter to the shared route manager. The secondary constructor passes the fixed
 * image layout and an optional initial list to the base adapter.
 */
package com.syririx.dynamicpage.itemAdapter

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.route.DynamicRouteManager
import com.syririx.dynamicpage.databinding.DynamicItem435200ImageBinding
import com.syririx.tongguan.R

class HonImageMoreContentAdapter :
    BaseQuickAdapter<ElementBean, BaseDataBindingHolder<DynamicItem435200ImageBinding>> {

    constructor(data: MutableList<ElementBean>?) : super(
        R.layout.dynamic_item_435_200_image, data
    )

    override fun convert(holder: BaseDataBindingHolder<DynamicItem435200ImageBinding>, item: ElementBean) {
        val data = item

        val binding = holder.dataBinding as DynamicItem435200ImageBinding
        binding.image.loadImage(
            data.imageUrl,
            RoundedCorners(6.67f.dpToPxFloat().toInt())
        )

        // Set again on every bind, which replaces the old listener, so a recycled view always
        // routes to the element it currently shows.
        binding.root.setOnClickListener {
            // The !! throws if instance is still null.
            DynamicRouteManager.instance!!.route(data.skipUrl, data.param)
        }
    }

}
