/*
 * Binds each video in the player's list to a row that shows only its title.
 */
package com.syririx.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.VideoListBean
import com.syririx.live.databinding.LiveItemPlayerVideoBinding
import com.syririx.tongguan.R

class PlayerVideoAdapter : BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<LiveItemPlayerVideoBinding>>(R.layout.live_item_player_video) {


    override fun convert(holder: BaseDataBindingHolder<LiveItemPlayerVideoBinding>, item: VideoListBean) {
        // The !! throws if the holder has no binding, so the row layout must use data binding.
        holder.dataBinding!!.tvName.text = item.title
    }
}
