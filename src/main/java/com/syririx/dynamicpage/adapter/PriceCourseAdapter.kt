/*
 * Binds discounted course elements into a two-column grid. bindData shows the name, the lesson
 * count and the current price from elementNote, and, when extend is a Course, the free crown and
 * the struck-through old price. Prices arrive in fen and formatPrice turns them into yuan text.
 * Tapping a cell routes by skipUrl and param.
 */
package com.syririx.dynamicpage.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.ElementDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemPriceCourseBinding
import com.syririx.tongguan.R
import java.math.BigDecimal

/**
 * 特价课程adapter
 */
@Adapter
class PriceCourseAdapter : ElementDelegateAdapter(R.layout.dynamic_item_price_course, "priceCourse") {

    override fun createLayoutHelper(): LayoutHelper {
        // Dp values are converted to pixels and truncated to Int, so the 9dp gap and the 22dp row
        // gap depend on screen density.
        val space = 9f.dpToPxFloat().toInt()
        val bottom = 22f.dpToPxFloat().toInt()
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.vGap = bottom
        gridLayoutHelper.marginLeft = space
        gridLayoutHelper.paddingTop = space
        gridLayoutHelper.paddingBottom = space
        gridLayoutHelper.marginRight = space
        gridLayoutHelper.hGap = space
        // With auto-expand off, a lone cell in the last row keeps one column's width instead of
        // spanning both.
        gridLayoutHelper.setAutoExpand(false)
        return gridLayoutHelper
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: ElementBean) {
        val bean = item
        val dataBinding = holder.dataBinding as DynamicItemPriceCourseBinding
        dataBinding.tvName.text = bean.elementName

        val elementDetail = bean.elementDetail
        //课数显示
        var tvNumText = StringBuilder()
        // An empty or null detail leaves the count blank; otherwise "12" becomes "12课".
        if (!TextUtils.isEmpty(elementDetail)) {
            tvNumText.append(elementDetail)
            tvNumText.append("课")
        }
        dataBinding.tvNub.text = tvNumText.toString()
        //现价
        dataBinding.tvPrice.text= formatPrice(BigDecimal(bean.elementNote))
        //原价线
        dataBinding.tvOldPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)

        val extend = bean.extend
        if (extend is Course) {
            //是否免费皇冠
            val isFree = extend.isFree
            // INVISIBLE rather than GONE keeps the crown's space, so the cell layout does not
            // shift between free and paid courses.
            dataBinding.vwFree.visibility = if (isFree ==1) View.VISIBLE else View.INVISIBLE
            //原价
            dataBinding.tvOldPrice.text = formatPrice(BigDecimal(extend.oldprice.toString()))
        } else {
            // A reused row keeps no crown or old price of the course it showed before.
            dataBinding.vwFree.visibility = View.INVISIBLE
            dataBinding.tvOldPrice.text = ""
        }

        val imageRadius = 6.67f.dpToPxFloat().toInt()
        Glide.with(context)
            .load(bean.imageUrl)
            .transform(RoundedCorners(imageRadius))
            .into(dataBinding.ivIcon)


        dataBinding.root.setOnClickListener {
            DynamicRouteManager.instance!!.route(bean.skipUrl, bean.param)
        }
    }

    /**
     * 展示两位小数且单位是分，100分=1元
     */
    fun formatPrice(price: BigDecimal): String {
        // Divides by 100 at scale 2, rounding half up: 1999 gives "¥19.99", and 0.5 fen gives
        // 0.005 yuan, which rounds to "¥0.01".
        val fenPerYuan = BigDecimal(100)
        val yuanPrice = price.divide(fenPerYuan,2,BigDecimal.ROUND_HALF_UP)//保留两位小数
        return "¥${yuanPrice}"
    }
}
