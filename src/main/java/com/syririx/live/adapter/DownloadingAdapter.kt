/*
 * Shows active downloads in swipeable rows, each with a title, a progress bar, a percentage and a
 * status line chosen from the download's status ordinal. Like the downloaded list, it keeps the
 * last opened row in slidingView.
 */
package com.syririx.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.basekt.ext.getResString
import com.velnolix.common.bean.Download
import com.velnolix.common.view.leftslide.LeftSlideView
import com.syririx.live.databinding.LiveItemDownloadingBinding
import com.syririx.tongguan.R

class DownloadingAdapter : BaseQuickAdapter<Download, BaseDataBindingHolder<LiveItemDownloadingBinding>>(R.layout.live_item_downloading) {

    /**
     * Assigned when a row's slide view opens, and not cleared when the row closes.
     */
    var slidingView: LeftSlideView? = null

    override fun convert(holder: BaseDataBindingHolder<LiveItemDownloadingBinding>, item: Download) {
        val binding = holder.dataBinding!!
        binding.lsRoot.setRecyclerView(recyclerView)
        binding.lsRoot.setStatusChangeListener(object : LeftSlideView.OnDelViewStatusChangeListener {
            override fun onStatusChange(open: Boolean) {
                if (open) {
                    slidingView = binding.lsRoot
                }
            }
        })
        binding.tvName.text = item.title

        binding.pgProgress.progress = item.progress
        // The same progress value drives both the bar and the label, so 42 gives "42%".
        binding.tvProgress.text = "${item.progress}%"
        // status is compared with Download.Status ordinals, so it holds an ordinal rather than the
        // enum value. Stop and Prepare share the stopped text.
        when (item.status) {
            Download.Status.Stop.ordinal, Download.Status.Prepare.ordinal -> {
                binding.tvVelocity.text = getResString(R.string.live_download_stop)
            }
            Download.Status.Wait.ordinal -> {
                binding.tvVelocity.text = getResString(R.string.live_download_wait)
            }
            Download.Status.Start.ordinal -> {
                //下载速度，每秒
                binding.tvVelocity.text = if (item.speed < 1024) {
                    "${item.speed}K/S"
                } else {
                    "${item.speed / 1024}M/S"
                }
            }
            Download.Status.Complete.ordinal -> {
                // A finished download shows no speed text.
                binding.tvVelocity.text = ""
            }
            Download.Status.Error.ordinal -> {
                binding.tvVelocity.text = getResString(R.string.live_download_error)
            }
        }
    }
}
