/*
 * Binds each MineButton to a mine_item_user_center row by setting its title text and passing its
 * icon to the loadImage extension on the image view.
 */
package com.syririx.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.MineButton
import com.syririx.mine.databinding.MineItemUserCenterBinding
import com.syririx.tongguan.R

/**
 * @des 我的
 */
class UserCenterAdapter :
    BaseQuickAdapter<MineButton, BaseDataBindingHolder<MineItemUserCenterBinding>>(
        R.layout.mine_item_user_center
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<MineItemUserCenterBinding>,
        item: MineButton,
    ) {
        // The cast assumes the holder's binding was inflated from mine_item_user_center, the
        // layout passed to the superclass.
        with(holder.dataBinding as MineItemUserCenterBinding) {
            tvName.text = item.title
            vwIcon.loadImage(item.icon)
        }
    }

}
