/*
 * Shows downloaded courses in swipeable rows that use the same cover, title, price and
 * lesson-count layout as the course list. It also remembers the most recently opened row in
 * slidingView so callers can reach it.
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
import com.velnolix.common.view.leftslide.LeftSlideView
import com.syririx.live.databinding.LiveItemDownloadedBinding
import com.syririx.tongguan.R
import java.math.BigDecimal

class DownloadedAdapter : BaseQuickAdapter<Course, BaseDataBindingHolder<LiveItemDownloadedBinding>>(R.layout.live_item_downloaded) {

    /**
     * Set only when a row's slide view reports that it opened, and closing a row does not reset
     * it, so it may still point at a closed or recycled view.
     */
    var slidingView: LeftSlideView? = null

    /**
     * 金额格式化
     */
    fun formatPrice(decimal: BigDecimal): String {
        // Uses the same formatting as CourseAdapter, so 1999 becomes "¥19.99".
        return "\u00A5${decimal.divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)}"
    }


    override fun convert(holder: BaseDataBindingHolder<LiveItemDownloadedBinding>, item: Course) {
        val binding = holder.dataBinding!!
        // Gives the slide view the RecyclerView this adapter is attached to. The listener is
        // replaced on every bind, so it always captures the current row's binding.
        binding.lsRoot.setRecyclerView(recyclerView)
        binding.lsRoot.setStatusChangeListener(object : LeftSlideView.OnDelViewStatusChangeListener {
            override fun onStatusChange(open: Boolean) {
                if (open) {
                    slidingView = binding.lsRoot
                }
            }
        })
        binding.ivIcon.loadImage(item.cover, RoundedCorners(5F.dpToPxFloat().toInt()))
        binding.tvName.text = item.title
        binding.tvPrice.text = formatPrice(item.price)
        val keshi = item.keshi.toString()
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(keshi)) {
            builder.append(keshi)
            builder.append("课")
        }
        binding.tvNub.text = builder.toString()
        binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOldPrice.text = formatPrice(item.oldprice)
    }
}
