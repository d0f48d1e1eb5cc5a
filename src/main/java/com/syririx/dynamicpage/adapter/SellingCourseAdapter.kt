/*
 * Binds hot-selling course elements as rows of a linear list. Each row has a name, description
 * text and a rounded image, and a tap routes by the element's skipUrl and param.
 */
package com.syririx.dynamicpage.adapter

import androidx.databinding.ViewDataBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.ElementDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemSellingCourseBinding
import com.syririx.tongguan.R

/**
 * 热销课程adapter
 */
@Adapter
class SellingCourseAdapter : ElementDelegateAdapter(R.layout.dynamic_item_selling_course, "SellingCourse") {

    override fun createLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: ElementBean) {
        val bean = item
        // The cast throws if the holder's binding was not inflated from
        // dynamic_item_selling_course.
        val dataBinding = holder.dataBinding as DynamicItemSellingCourseBinding
        dataBinding.tvName.text = bean.elementName
        //描述、类型
        dataBinding.tvContent.text = bean.elementDetail
        //展示图片
        val imageRadius = 6.67f.dpToPxFloat().toInt()
        // The 6.67dp corner radius is truncated to whole pixels before RoundedCorners clips the
        // loaded image.
        dataBinding.ivIcon.loadImage(bean.imageUrl,RoundedCorners(imageRadius))

        // Rebinding replaces the listener, so a recycled row routes with the bean it now shows.
        dataBinding.root.setOnClickListener {
            DynamicRouteManager.instance!!.route(bean.skipUrl, bean.param)
        }
    }
}
