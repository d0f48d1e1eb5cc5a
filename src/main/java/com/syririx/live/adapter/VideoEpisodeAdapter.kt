/*
 * Lists episodes by title and colours the row at selectedPosition as selected. Each row shows
 * either a download-state label or a play label, depending on downloadStatus.
 */
package com.syririx.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.common.bean.Video
import com.syririx.live.databinding.LiveItemVideoEpisodeBinding
import com.syririx.tongguan.R

class VideoEpisodeAdapter : BaseQuickAdapter<Video, BaseDataBindingHolder<LiveItemVideoEpisodeBinding>>(R.layout.live_item_video_episode) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made. It is read only
     * at bind time.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseDataBindingHolder<LiveItemVideoEpisodeBinding>, item: Video) {
        val binding = holder.dataBinding!!
        binding.tvName.text = item.title

        if (selectedPosition.equals(holder.adapterPosition)) {
            binding.tvName.setTextColor(getResColor(R.color.text_color_select))
        } else {
            binding.tvName.setTextColor(getResColor(R.color.text_color_76))
        }

        // A downloadStatus of 0 shows the play label. A value of 2 shows the downloaded text, and
        // any other non-zero value shows the downloading text, with the play label hidden in both
        // cases.
        if (item.downloadStatus != 0) {
            binding.tvDownloaded.setVisible()
            binding.tvPlayer.setInvisible()
            if (item.downloadStatus == 2) {
                binding.tvDownloaded.text = getResString(R.string.live_downloaded)
            } else {
                binding.tvDownloaded.text = getResString(R.string.live_downloading)
            }
        } else {
            binding.tvDownloaded.setInvisible()
            binding.tvPlayer.setVisible()
        }
    }
}
