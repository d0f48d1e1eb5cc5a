/*
 * Binds one video row under a chapter in a node-tree list: title colour from the play flag,
 * connector lines from the row's position among its parent's children, a download label or
 * selection checkbox, the play icon state and a watched background. selectMode and freePlayEnabled
 * are set by callers and apply on the next bind, and openSlideView is written by each row's slide
 * listener.
 */
package com.syririx.live.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.common.view.leftslide.LeftSlideView
import com.syririx.live.bean.VideoNode
import com.syririx.tongguan.R

class VideoNodeAdapter(private val viewType: Int = 1,override val layoutId: Int = R.layout.live_item_video_node) :
    BaseNodeProvider() {

    var selectMode = false
    /**
     * Holds the slide view of the last row that reported opening; nothing in this class clears it.
     */
    var openSlideView: LeftSlideView? = null

    /**
     * 是否可以自由播放
     */
    var freePlayEnabled = false

    override val itemViewType: Int
        get() = viewType

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as VideoNode
        val video = node.video
        // Swiping is enabled only for rows whose download status is non-zero.
        val slideView = helper.getView<LeftSlideView>(R.id.ls_root)
        // download status 0: not downloaded
        slideView.needScroll = video.downloadStatus != 0
        slideView.setRecyclerView(getAdapter()?.recyclerView)
        slideView.setStatusChangeListener {
            if (it) {
                openSlideView = slideView
            }
        }
        helper.setText(R.id.tv_name, video.title)
        helper.setTextColorRes(
            R.id.tv_name,
            if (node.play) R.color.text_color_select else R.color.text_color_76
        )
        // For three children, index 0 hides the top line, and index 2 hides the bottom line and
        // shows vw_line only while the parent is expanded; a null child list skips all three.
        getAdapter()?.run {
            val parentNode = getItem(
                findParentNode(item)
            ) as BaseExpandNode
            val childNode = parentNode.childNode ?: return@run
            helper.setVisible(
                R.id.vw_line_top,
                childNode.indexOf(item) != 0
            )
            helper.setVisible(
                R.id.vw_line_bottom,
                childNode.indexOf(item) != childNode.size - 1
            )
            helper.setVisible(
                R.id.vw_line,
                childNode.indexOf(item) == childNode.size - 1
                        && parentNode.isExpanded
            )
        }
        val tvDownloaded = helper.getView<TextView>(R.id.tv_downloaded)
        val cbRight = helper.getView<CheckBox>(R.id.cb_right)
        // Download state takes priority, so a downloaded or downloading row never shows the
        // checkbox, even in select mode.
        if (video.downloadStatus != 0) {
            tvDownloaded.setVisible()
            cbRight.setInvisible()
            // download status 2: finished
            if (video.downloadStatus == 2) {
                tvDownloaded.text = getResString(R.string.live_downloaded)
            } else {
                tvDownloaded.text = getResString(R.string.live_downloading)
            }
        } else {
            tvDownloaded.setInvisible()
            if (selectMode) {
                cbRight.setVisible()
                cbRight.isChecked = node.checked
            } else {
                cbRight.setInvisible()
            }
        }
        // A row is marked playable when free play is on for the whole list, and otherwise only
        // when isFree is 1.
        helper.getView<View>(R.id.vw_play).setSelected(freePlayEnabled || video.isFree == 1) //是否可以自由播放
        // Both branches set a colour because recycled views keep the previous row's background.
        if (node.video.watched) {
            helper.itemView.setBackgroundColor(getResColor(R.color.line_color))
        } else {
            helper.itemView.setBackgroundColor(getResColor(R.color.base_root_background))
        }
    }

}
