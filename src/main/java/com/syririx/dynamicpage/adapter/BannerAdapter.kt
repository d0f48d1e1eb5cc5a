/*
 * Shows a floor's elements as an image carousel. The delegate keeps one BannerImageAdapter and the
 * last bound view binding as fields. The first bind builds the adapter from elementDtoList, and
 * later binds swap its data. A tapped slide routes through DynamicRouteManager with that element's
 * skipUrl and param, and onDetach destroys the banner of the binding stored last.
 */
package com.syririx.dynamicpage.adapter

import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemBannerBinding
import com.syririx.tongguan.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 *
 * 描述：banner轮播
 */
@Adapter
class BannerAdapter : FloorDelegateAdapter(R.layout.dynamic_item_banner, "banner") {
    /**
     * Overwritten on every bind, so onDetach reaches only the most recently bound banner.
     */
    var viewBinding: DynamicItemBannerBinding? = null
    var adapter: BannerImageAdapter<ElementBean>? = null
    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val vb = holder.dataBinding as DynamicItemBannerBinding

        viewBinding = vb
        // The banner adapter is built only on the first bind of this delegate. Later binds only
        // replace its data with setDatas, so the click listener is attached once; a banner view
        // that has not got the adapter yet (a new holder) gets it and its indicator below.
        if (adapter == null) {
            adapter = object : BannerImageAdapter<ElementBean>(item.elementDtoList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: ElementBean,
                    position: Int,
                    size: Int
                ) {
                    // FIT_XY stretches each image to fill the slide, ignoring its aspect ratio.
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                    holder.imageView.loadImage(data.imageUrl)
                }
            }
            adapter!!.setOnBannerListener { data, position ->
                data as ElementBean
                DynamicRouteManager.instance!!.route(data.skipUrl, data.param)
            }
        } else {
            adapter!!.setDatas(item.elementDtoList)
        }
        // This is an identity check: rebinding a banner that already holds this adapter skips
        // setAdapter, so no second CircleIndicator is created.
        if (viewBinding!!.banner.adapter !== adapter) {
            viewBinding!!.banner.setAdapter(adapter)
                .setIndicator(CircleIndicator(context))
            viewBinding!!.banner.visibility = View.VISIBLE
        }
    }

    override fun onDetach() {
        viewBinding?.banner?.destroy()
    }
}
