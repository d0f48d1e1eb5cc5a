/*
 * Binds each course to a row showing its rounded cover image, title, current price, lesson count
 * and struck-through old price, and both prices pass through formatPrice.
 */
package com.syririx.live.adapter

import android.graphics.Paint
import android.text.TextUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.Course
import com.syririx.live.databinding.LiveItemCourseBinding
import com.syririx.tongguan.R
import java.math.BigDecimal

class CourseAdapter : BaseQuickAdapter<Course, BaseDataBindingHolder<LiveItemCourseBinding>>(R.layout.live_item_course) {

    //金额formate
    fun formatPrice(decimal: BigDecimal): String {
        // Divides by 100, keeps two decimals with half-up rounding and prefixes the ¥ sign, so
        // 1999 gives "¥19.99" and 5 gives "¥0.05".
        return "\u00A5${decimal.divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)}"
    }


    override fun convert(holder: BaseDataBindingHolder<LiveItemCourseBinding>, item: Course) {
        val binding = holder.dataBinding!!
        // The corner radius is 5dp converted to whole pixels.
        binding.ivIcon.loadImage(item.cover, RoundedCorners(5F.dpToPxFloat().toInt()))
        binding.tvName.text = item.title
        binding.tvPrice.text = formatPrice(item.price)
        val keshi = item.keshi.toString()
        val builder = StringBuilder()
        // "课" is appended only when the string form of keshi is non-empty, and otherwise the count
        // text stays blank.
        if (!TextUtils.isEmpty(keshi)) {
            builder.append(keshi)
            builder.append("课")
        }
        binding.tvNub.text = builder.toString()
        binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOldPrice.text = formatPrice(item.oldprice)
    }
}
