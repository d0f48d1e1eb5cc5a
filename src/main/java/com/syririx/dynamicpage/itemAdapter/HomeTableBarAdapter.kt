/*
 * Binds tab-bar entries to an icon and a label, and styles only the entry held in selectedItem as
 * selected. For each item, convert compares the item with selectedItem by identity. It loads a
 * remote image when the matching URL starts with "http" and otherwise uses a bundled icon chosen
 * from the item's key. Changing selectedItem affects only items bound afterwards, so callers must
 * rebind the items for the change to show.
 */
package com.syririx.dynamicpage.itemAdapter

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.TableImageBean
import com.syririx.dynamicpage.databinding.DynamicItemTableImageBarBinding
import com.syririx.tongguan.R

class HomeTableBarAdapter :
    BaseQuickAdapter<TableImageBean, BaseDataBindingHolder<DynamicItemTableImageBarBinding>>(R.layout.dynamic_item_table_image_bar) {
    /**
     * Compared by reference in convert, so it must be the very instance held in the adapter's data
     * and not an equal copy; null leaves every tab unselected.
     */
    var selectedItem: TableImageBean? = null

    // Maps a tab key to its built-in icon; -1 for unknown keys
    @DrawableRes
    fun getIconRes(type: String, isSelect: Boolean): Int {
        return when (type) {
            "home" -> {
                if (isSelect) R.drawable.dynamic_ic_home_fill_light else R.drawable.dynamic_ic_home_fill
            }

            "course" -> {
                if (isSelect) R.drawable.dynamic_ic_course_fill_light else R.drawable.dynamic_ic_course_fill
            }

            "download" -> {
                if (isSelect) R.drawable.dynamic_ic_move_down_light else R.drawable.dynamic_ic_move_down
            }

            "mine" -> {
                if (isSelect) R.drawable.dynamic_ic_mine_light else R.drawable.dynamic_ic_mine
            }

            else -> {
                return -1
            }
        }

    }

    override fun convert(holder: BaseDataBindingHolder<DynamicItemTableImageBarBinding>, item: TableImageBean) {
        val data = item

        val binding = holder.dataBinding as DynamicItemTableImageBarBinding

        binding.tvValue.text = data.value
        if (selectedItem === data) {
            // A selectUrl starting with "http", which also covers "https", is loaded remotely; a
            // null or other value uses the key's light icon, and a null key leaves the image
            // untouched.
            if (data.selectUrl?.startsWith("http") == true) {
                binding.ivImage.loadImage(data.selectUrl)
            } else {
                data.key?.let {
                    binding.ivImage.setImageResource(getIconRes(it, true))
                }
            }
            binding.tvValue.setTextColor(getResColor(R.color.text_color_select))
        } else {

            // Same choice for the unselected state, but with imageUrl and the plain icon, and the
            // label colour switches to the grey shade.
            if (data.imageUrl?.startsWith("http") == true) {
                binding.ivImage.loadImage(data.imageUrl)
            } else {
                data.key?.let {

                    binding.ivImage.setImageResource(getIconRes(it, false))
                }
            }
            binding.tvValue.setTextColor(getResColor(R.color.text_color_9F9F9F))
        }

    }


}
