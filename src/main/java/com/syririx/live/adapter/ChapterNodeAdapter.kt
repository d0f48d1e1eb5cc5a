/*
 * Renders a chapter row in a node tree. It casts the node to ChapterNode, shows its title, colours
 * the title by whether the chapter is playing, and styles the row by whether it is expanded.
 */
package com.syririx.live.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnolix.basekt.ext.getResColor
import com.syririx.live.bean.ChapterNode
import com.syririx.tongguan.R

class ChapterNodeAdapter(
    override val itemViewType: Int = 0,
    override val layoutId: Int = R.layout.live_item_chapter_node
) : BaseNodeProvider() {

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        // Any node other than a ChapterNode fails this cast, so this provider must only receive
        // chapter nodes.
        val node = item as ChapterNode
        holder.setText(R.id.tv_name, node.chapter.title)
        holder.setTextColorRes(R.id.tv_name, if (node.play) R.color.text_color_select else R.color.text_color)
        holder.getView<View>(R.id.vw_status).isSelected = node.isExpanded
        // Expanded rows get the highlight background with the divider hidden, and collapsed rows
        // get the plain background with the divider shown.
        if (item.isExpanded) {
            holder.itemView.setBackgroundColor(getResColor(R.color.live_select_bg))
            holder.setVisible(R.id.vw_line, false)
        } else {
            holder.itemView.setBackgroundColor(getResColor(R.color.base_root_background))
            holder.setVisible(R.id.vw_line, true)
        }
    }
}
