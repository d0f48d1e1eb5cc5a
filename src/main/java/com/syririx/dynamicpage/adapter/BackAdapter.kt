/*
 * Supplies the floor that shows a back button image. It registers under the "backAdapter" key with
 * the dynamic_item_back layout and places the view with a ScrollFixLayoutHelper offset by 51dp. On
 * bind it loads the floor's imageUrl into the button.
 */
package com.syririx.dynamicpage.adapter

import android.util.TypedValue
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.base.appContext
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.FloorBean
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemBackBinding
import com.syririx.tongguan.R

/**
 *
 * 描述：返回按钮
 */
@Adapter
class BackAdapter : FloorDelegateAdapter(R.layout.dynamic_item_back, "backAdapter") {
    override fun createLayoutHelper(): LayoutHelper {
        // applyDimension multiplies by the display density, so at density 3.0 the 51dp offset
        // becomes 153px; toInt then drops any fraction.
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            51f,
            appContext.resources.displayMetrics
        ).toInt()
        return ScrollFixLayoutHelper(3, 0, marginPx).apply {
            showType = ScrollFixLayoutHelper.SHOW_ON_ENTER
        }
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val vb = holder.dataBinding as DynamicItemBackBinding
        vb.ivButton.loadImage(item.imageUrl)
    }
}
