/*
 * Binds header elements to an avatar view and two labels. The avatar gets the image URL and
 * element name before requestLayout is called, and the name and detail text fill the labels. A
 * null list from the constructor starts the adapter empty.
 */
package com.syririx.dynamicpage.itemAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.ElementBean
import com.syririx.dynamicpage.databinding.DynamicItemHon2HeaderBinding
import com.syririx.tongguan.R

class Hon2HeaderContentAdapter(data: MutableList<ElementBean>?) :
    BaseQuickAdapter<ElementBean, BaseDataBindingHolder<DynamicItemHon2HeaderBinding>>(
        R.layout.dynamic_item_hon2_header, data
    ) {
    override fun convert(holder: BaseDataBindingHolder<DynamicItemHon2HeaderBinding>, item: ElementBean) {
        val data = item

        val binding = holder.dataBinding as DynamicItemHon2HeaderBinding

        val avatarView = binding.image
        avatarView.setImageUrl(data.imageUrl)
        avatarView.setName(data.elementName)
        avatarView.requestLayout()
        binding.tvName.text = data.elementName
        binding.tvFlag.text = data.elementDetail
    }
}
