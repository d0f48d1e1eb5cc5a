/*
 * Binds each element to the plan item layout through a custom holder that finds its image and two
 * labels once, when it is built. convert writes the name, detail text and image URL into them. A
 * null list from the constructor starts the adapter empty.
 */
package com.syririx.dynamicpage.itemAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ElementBean
import com.syririx.tongguan.R

class Hon2SmallImgContentAdapter(data: MutableList<ElementBean>?) :
    BaseQuickAdapter<ElementBean, Hon2SmallImgContentAdapter.MyViewHolder>(
        R.layout.dynamic_item_my_plan, data
    ) {


    override fun convert(holder: MyViewHolder, item: ElementBean) {
        val data = item

        holder.nameView.text = data.elementName
        holder.flagView.text = data.elementDetail
        holder.imageView.loadImage(data.imageUrl)
    }

    /**
     * Lookups run once at holder creation, so convert only sets values; each id must exist in the
     * plan layout or the holder fails when it is built.
     */
    class MyViewHolder(view: View) : BaseViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val flagView: TextView = view.findViewById(R.id.tv_flag)
    }
}
