/*
 * Shows an element as one image in a linear list and opens the element's skip target when the row
 * is tapped. ElementDelegateAdapter receives the layout resource and the "Image" string;
 * createLayoutHelper places the rows and bindData fills each holder.
 */
package com.syririx.dynamicpage.adapter

import androidx.databinding.ViewDataBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.ElementDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemImageBinding
import com.syririx.tongguan.R

@Adapter
class ImageAdapter : ElementDelegateAdapter(R.layout.dynamic_item_image, "Image") {

    override fun createLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: ElementBean) {
        val bean = item
        val dataBinding = holder.dataBinding as DynamicItemImageBinding

        dataBinding.image.loadImage(bean.imageUrl)

        // Setting the listener on every bind replaces the previous one, so a reused row routes
        // with the bean it now shows.
        dataBinding.root.setOnClickListener {
            DynamicRouteManager.instance!!.route(bean.skipUrl, bean.param)
        }
    }
}
