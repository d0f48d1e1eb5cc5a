/*
 * Full-screen player for one video. initView reads a PlayAuthBean from the "video" extra and
 * requests auth for its id, finishing when the extra is missing or of another type. When playAuth
 * is posted, onRequestSuccess builds a JZDataSource carrying a VidAuth and starts it with
 * MediaAli. The lifecycle overrides hand back presses, pause, resume and destroy to Jzvd's static
 * helpers.
 */
package com.syririx.live.activity

import android.os.Bundle
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.source.VidAuth
import com.velnolix.common.activity.BaseActivity
import com.syririx.live.bean.PlayAuthBean
import com.syririx.live.databinding.LiveActivityVideoPlayBinding
import com.syririx.live.model.LiveViewModel
import com.syririx.live.view.jiaozi.MediaAli

/**
 * 功能介绍：视频播放
 */
@Route(path = "/live/activity/VideoPlayActivity")
class VideoPlayActivity :
    BaseActivity<LiveViewModel, LiveActivityVideoPlayBinding>() {
    var playAuth: PlayAuthBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        playAuth = intent?.getSerializableExtra("video") as? PlayAuthBean
        playAuth?.let {
            mViewModel.getAuth(it.id)
        } ?: finish()
    }

    companion object {
        const val initialPosition = 0
    }

    override fun onRequestSuccess() {
        mViewModel.playAuth.observe(this){
            it?.let { playAuth ->
                val jzDataSource = JZDataSource(playAuth.playPath ?: "vid://${playAuth.vid}", playAuth.title)
                // The objects array holds the VidAuth first and the record id second, and this
                // data source is handed to MediaAli.
                jzDataSource.objects = arrayOf(VidAuth().apply {
                    vid = playAuth.vid
                    region = "cn-shanghai"
                    this.playAuth = playAuth.playauth
                }, playAuth.id)
                mDataBind.videoView.setUp(jzDataSource, Jzvd.SCREEN_FULLSCREEN, MediaAli::class.java)
                mDataBind.videoView.startVideo()
            }
        }
    }

    override fun onBackPressed() {
        // A true result means the player handled the back press, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player after the activity is torn down.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        Jzvd.goOnPlayOnResume()
        super.onResume()
    }
}
