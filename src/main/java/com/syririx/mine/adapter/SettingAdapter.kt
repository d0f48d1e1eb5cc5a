/*
 * Binds each SettingBean to a mine_item_setting row, putting the name in the left text view and
 * the optional value in the right one.
 */
package com.syririx.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.syririx.mine.bean.SettingBean
import com.syririx.mine.databinding.MineItemSettingBinding
import com.syririx.tongguan.R

/**
 * @des 我的
 */
class SettingAdapter : BaseQuickAdapter<SettingBean, BaseDataBindingHolder<MineItemSettingBinding>>(
    R.layout.mine_item_setting
) {
    override fun convert(
        holder: BaseDataBindingHolder<MineItemSettingBinding>,
        item: SettingBean,
    ) {
        with(holder.dataBinding as MineItemSettingBinding) {
            tvName.text = item.name
            // A null value shows as empty text, as on the non-version rows.
            tvRight.text = item.value
        }
    }
}
