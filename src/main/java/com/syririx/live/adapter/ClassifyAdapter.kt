/*
 * Lists projects by title and highlights the one row whose adapter position equals
 * selectedPosition. That row gets a left marker, select-colour text and a tinted background, and
 * every other row gets the plain style.
 */
package com.syririx.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.common.bean.Project
import com.syririx.live.databinding.LiveItemClassifyBinding
import com.syririx.tongguan.R

class ClassifyAdapter : BaseQuickAdapter<Project, BaseDataBindingHolder<LiveItemClassifyBinding>>(R.layout.live_item_classify) {

    /**
     * Starts at -1, so no row is highlighted until a caller sets it. convert reads it only when a
     * row is bound, so a new value appears only on rows that get rebound.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<LiveItemClassifyBinding>, item: Project) {
        val binding = holder.dataBinding!!
        binding.tvValue.text = item.title

        if (selectedPosition.equals(holder.adapterPosition)) {
            binding.vwLeft.setVisible()
            binding.tvValue.setTextColor(getResColor(R.color.text_color_select))
            binding.root.setBackgroundColor(getResColor(R.color.line_color_ee))
        } else {
            binding.vwLeft.setInvisible()
            binding.tvValue.setTextColor(getResColor(R.color.text_color))
            binding.root.setBackgroundColor(getResColor(R.color.base_root_background))
        }
    }
}
