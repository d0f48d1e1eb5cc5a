/*
 * Shows a course's details and plays its videos. initView requests the course for the routed vid,
 * and onRequestSuccess observes the view model's course, play-auth, download-auth and seek data,
 * while the listener overrides react to player and popup callbacks. Each course post rebuilds a
 * tree of chapter and video nodes and, in the same order, the flat videoList; currentIndex points
 * into that list and is set only when play-auth data arrives for a video found there. Episode,
 * next and poster actions, and list taps outside download mode, all call getAuth, and new sources
 * reach the player only in the play-auth observer. The sensor listener is registered in onResume
 * and removed in onPause, and the orientation listener is cleared in onDestroy.
 */
package com.syririx.live.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.hardware.SensorManager
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.source.VidAuth
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.loadImage
import com.velnolix.basekt.ext.logDebug
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.basekt.ext.setupActivityLoadSir
import com.velnolix.basekt.ext.showToast
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.bean.Video
import com.syririx.live.adapter.CourseDetailsNodeAdapter
import com.syririx.live.adapter.VideoNodeAdapter
import com.syririx.live.bean.ChapterNode
import com.syririx.live.bean.VideoNode
import com.syririx.live.databinding.LiveActivityCourseDetailsBinding
import com.syririx.live.event.DownloadEvent
import com.syririx.live.manager.StudyUtil
import com.syririx.live.manager.VideoProgressUtil
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.model.CourseDetailViewModel
import com.syririx.live.view.jiaozi.AGVideo
import com.syririx.live.view.jiaozi.MediaAli
import com.syririx.live.view.jiaozi.ScreenRotateUtils
import com.syririx.live.view.jiaozi.pop.VideoEpisodePopup
import com.syririx.live.view.jiaozi.pop.VideoSpeedPopup
import com.syririx.tongguan.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

@Route(path = "/live/activity/CourseDetailsActivity")
class CourseDetailsActivity : BaseActivity<CourseDetailViewModel, LiveActivityCourseDetailsBinding>(),
    AGVideo.JzVideoListener,
    VideoSpeedPopup.SpeedChangeListener,
    VideoEpisodePopup.EpisodeClickListener,
    ScreenRotateUtils.OrientationChangeListener {

    /**
     * Filled by the ARouter inject call in initView; it is both the course id sent to
     * getCourseDetail and, parsed as a Long, the first argument to every getAuth call.
     */
    @Autowired(name = "vid", required = true)
    @JvmField
    var vid: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Held by ScreenRotateUtils until onDestroy sets it back to null, so orientation callbacks
        // reach this activity only while it is alive.
        ScreenRotateUtils.orientationListener = this
        setupActivityLoadSir(mDataBind.clContent)
        // Must run before getCourseDetail below, because that call reads vid, which keeps its
        // empty default until injection.
        ARouter.getInstance().inject(this)
        setBaseDarkFont(false)
        mDataBind.viewModel = mViewModel
        mDataBind.click = ClickProxy()
        mViewModel.getCourseDetail(vid)

        // Passing true selects tab one and makes rvContent INVISIBLE, so the chapter list starts
        // hidden until tab two is chosen.
        mDataBind.click?.setTabSelected(true)

        mDataBind.rvContent.setLayoutManager(LinearLayoutManager(this))
        mDataBind.rvContent.setAdapter(nodeAdapter)
        // A chapter tap toggles expand or collapse. A video tap either toggles its checked flag in
        // download mode or requests play auth for that video.
        nodeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = nodeAdapter.getItem(position)
            if (item is ChapterNode) {
                if (item.isExpanded) {
                    nodeAdapter.collapse(position, false)
                } else {
                    nodeAdapter.expand(position, false)
                }
            } else if (item is VideoNode) {
                if (downloadMode) {
                    item.checked = !(item.checked)
                    nodeAdapter.notifyItemChanged(position)
                } else {
                    // A course id that does not parse as a Long is sent as 0.
                    mViewModel.getAuth(vid.toLongOrNull() ?: 0, item.video.vid)
                }
            }
        }

        mDataBind.videoView.jzVideoListener = this

        // A touch anywhere on the root closes the slide view that is open in the video rows, if
        // there is one.
        mDataBind.clRoot.setListener {
            nodeAdapter.videoProvider().openSlideView?.close(it)
        }

        nodeAdapter.addChildClickViewIds(R.id.tv_delete)
        // Deleting closes every open slide view first, then removes the download; the course list
        // is refreshed later through the onDelete DownloadEvent.
        nodeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    // 删除
                    val item = nodeAdapter.getItem(position)
                    val videoNodeAdapter = nodeAdapter.videoProvider()
                    videoNodeAdapter.openSlideView?.closeAll()
                    if (item is VideoNode) {
                        mViewModel.deleteDownload(item.video.vid)
                    }
                }
            }
        }
    }

    override fun onVideoStarted(id: Long) {
        // Only starts the seek lookup; the position arrives through seekProgressLiveData, whose
        // observer seeks the player.
        mViewModel.initSeek(id)
    }

    override fun onEpisodeClick(entity: Video, position: Int) {
        mViewModel.getAuth(vid.toLongOrNull() ?: 0, entity.vid)
    }

    /**
     * 下载预加载完毕或删除后刷新课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadEvent(downloadEvent: DownloadEvent) {
        // Other event types are ignored. refreshCourse posts the course again, so the observer in
        // onRequestSuccess rebuilds the node tree and videoList.
        if (downloadEvent.type == DownloadEvent.Type.onPrepared || downloadEvent.type == DownloadEvent.Type.onDelete) {
            mViewModel.refreshCourse()
        }
    }

    /** ---------------视频进度处理相关方法---------------- **/
    private var currentIndex = -1
    /**
     * Counts progress ticks left before the downloaded hint is hidden. The play-auth observer sets
     * it to 2 for a local path, so ticks go 2 to 1, 1 to 0, and the third tick hides the hint; at
     * 0, every later tick hides it again.
     */
    private var downloadHintCountdown = 0

    override fun onProgressTick() {
        when {
            downloadHintCountdown > 0 -> {
                downloadHintCountdown -= 1
            }
            downloadHintCountdown == 0 -> {
                mDataBind.videoView.tvDownloaded.setInvisible()
            }
        }
    }

    /**
     * 保存播放进度回调
     */
    override fun onSaveProgress(liveId: Long, time: Long, isFinished: Boolean) {
        mViewModel.courseLiveData.value.let { course ->
            if (course != null) {
                // The Video objects in videoList are the same instances held by the VideoNodes, so
                // the new progress and watched state also show in the list rows.
                val video = videoList[currentIndex]
                video.progress = time
                video.watched = isFinished
                VideoProgressUtil.updateProgress(course, video)
            }
        }
    }

    /** ---------------设置界面处理资源处理方法---------------- **/
    override fun onPosterClick() {
        mDataBind.click?.playSelectedVideo()
    }

    override fun onSpeedClick() {
        // Each popup is built once on first use and reused on later clicks.
        if (speedPopup == null) {
            speedPopup =
                VideoSpeedPopup(this).apply {
                    speedListener = this@CourseDetailsActivity
                }
        }
        speedPopup?.showAtLocation(
            window.decorView,
            Gravity.RIGHT,
            0,
            0
        )
    }

    override fun onSpeedChanged(speed: Float) {
        // The speed is applied to the media interface first, then confirmed by a toast and passed
        // to the player view for its own display.
        mDataBind.videoView.mediaInterface.setSpeed(speed)
        showToast("正在以${speed}X倍速播放")
        mDataBind.videoView.speedChange(speed)
    }

    private var speedPopup: VideoSpeedPopup? = null
    private var episodePopup: VideoEpisodePopup? = null

    override fun showPartSelector() {
        if (episodePopup == null) {
            episodePopup =
                VideoEpisodePopup(this, videoList).apply {
                    clickListener = this@CourseDetailsActivity
                }
        }
        // 同步播放位置
        episodePopup?.apply {
            // The selection is synced only after a video has been matched, because currentIndex
            // stays -1 until then.
            if (currentIndex >= 0) {
                adapter.selectedPosition = currentIndex
                adapter.notifyDataSetChanged()
            }
        }
        episodePopup?.showAtLocation(
            window.decorView,
            Gravity.RIGHT,
            0,
            0
        )
    }

    override fun onBackClick() {
        // In fullscreen, open popups are dismissed and Jzvd leaves fullscreen; in any other screen
        // mode the activity finishes.
        when (mDataBind.videoView.screen) {
            Jzvd.SCREEN_FULLSCREEN -> {
                // 全屏模式 附加逻辑
                speedPopup?.dismiss()
                episodePopup?.dismiss()
                Jzvd.backPress()
            }
            else -> {
                // 正常 附加逻辑
                finish()
            }
        }
    }

    override fun onNextEpisode() {
        if (videoList.isEmpty()) return
        // From the last video nothing happens: with 3 videos and currentIndex 2, the next index 3
        // is out of range. Before anything has played, currentIndex -1 gives 0, so the first video
        // is requested.
        val nextVideoIndex = currentIndex + 1
        if (nextVideoIndex >= videoList.size) {
            return
        }
        if (nextVideoIndex < 0) {
            return
        }
        mViewModel.getAuth(vid.toLongOrNull() ?: 0, videoList[nextVideoIndex].vid)
    }

    /** ---------------视频初始化相关方法---------------- **/
    @JvmField
    val nodeAdapter: CourseDetailsNodeAdapter = CourseDetailsNodeAdapter()
    /**
     * Holds every video of every chapter in chapter order; its indexes are the ones used by
     * currentIndex and the episode popup.
     */
    private val videoList: MutableList<Video> = mutableListOf()
    @JvmField
    var downloadMode = false

    @SuppressLint("SetTextI18n")
    override fun onRequestSuccess() {
        /** 填充课程详情数据到界面  */
        mViewModel.courseLiveData.observe(this) {
            val videoNodeAdapter = nodeAdapter.videoProvider()
            // Free play is enabled only when isFree equals 1.
            videoNodeAdapter.freePlayEnabled = it.isFree == 1
            videoNodeAdapter.getAdapter()?.notifyDataSetChanged()
            mDataBind.videoView.posterImageView.loadImage(it.cover)

            mDataBind.tvPrice.text = formatPrice(this, it.price)
            // Draws the old price with a strike-through line.
            mDataBind.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mDataBind.tvOldPrice.text = formatPrice(this, it.oldprice)

            // Builds the lesson count followed by 课, and stays empty when keshi converts to an
            // empty string.
            mDataBind.tvNub.text =
                StringBuilder().apply { if (it.keshi.toString().isNotEmpty()) append(it.keshi).append("课") }.toString()

            // An empty introduction shows the placeholder view; otherwise the introduction is
            // rendered as HTML.
            if (it.introduce.isNullOrEmpty()) {
                mDataBind.tvSynopsisEmpty.setVisible()
                mDataBind.tvSynopsisValue.setInvisible()
            } else {
                mDataBind.tvSynopsisValue.setVisible()
                mDataBind.tvSynopsisEmpty.setInvisible()
                mDataBind.tvSynopsisValue.text = Html.fromHtml(it.introduce)
            }

            val chapters = it.chapterList
            // When chapterList is null, the tree and videoList keep their previous contents. A
            // chapter without a videoList is still added, only without child nodes.
            if (chapters != null) {
                // The course is posted again after each download is prepared or deleted: list it anew
                videoList.clear()
                val nodeList = mutableListOf<BaseNode>()
                for (chapter in chapters) {
                    val chapterNode = ChapterNode(chapter = chapter)
                    val videos = chapter.videoList
                    if (videos != null) {
                        val videoNodes = mutableListOf<BaseNode>()
                        for (video in videos) {
                            videoList.add(video)
                            val videoNode =
                                VideoNode(
                                    video = video
                                )
                            videoNodes.add(videoNode)
                        }
                        chapterNode.childNode = videoNodes
                    }

                    nodeList.add(chapterNode)
                }
                nodeAdapter.setList(nodeList)
            }
        }

        mViewModel.playAuthLiveData.observe(this) { bean ->
            bean.study?.apply {
                // The study record is marked online only when there is no local play path.
                isOnline = bean.playPath.isNullOrEmpty()
            }
            mDataBind.videoView.study = bean.study
            val source = JZDataSource(bean.playPath ?: "vid://${bean.vid}", bean.title)
            val vidAuth = VidAuth()
            vidAuth.setVid(bean.vid)
            vidAuth.setRegion("cn-shanghai")
            vidAuth.setPlayAuth(bean.playauth)
            source.objects = arrayOf<Any?>(vidAuth, bean.id)
            // Finds the playing video by matching bean.id to video.vid. The next button is
            // disabled only for the last video. If nothing matches, currentIndex keeps its old
            // value.
            for (i in 0 until videoList.size) {
                val video = videoList[i]
                if (bean.id == video.vid) {
                    currentIndex = i
                    if (i == videoList.size - 1) {
                        mDataBind.videoView.changeNextButtonUi(false)
                    } else {
                        mDataBind.videoView.changeNextButtonUi(true)
                    }
                    break
                }
            }
            // The first source sets up the player and starts it; every later source replaces the
            // URL in the same player at position 0.
            if (mDataBind.videoView.jzDataSource == null) {
                mDataBind.videoView.setUp(source, Jzvd.SCREEN_NORMAL, MediaAli::class.java)
                mDataBind.videoView.startVideo()
            } else {
                mDataBind.videoView.changeUrl(source, 0)
            }
            if (bean.playPath.isNullOrEmpty()) {
                downloadHintCountdown = 0
                mDataBind.videoView.tvDownloaded.setInvisible()
            } else {
                // Shows the downloaded hint for local playback and starts the countdown that
                // onProgressTick uses to hide it.
                downloadHintCountdown = 2
                mDataBind.videoView.tvDownloaded.setVisible()
            }

            // Marks the playing video and its chapter and clears the flag on all other nodes. The
            // chapter's flag survives only because chapters are reset when they are visited; if a
            // chapter came after its videos in data, its flag would be cleared again.
            nodeAdapter.data.forEach { baseNode ->
                if (baseNode is VideoNode) {
                    if (baseNode.video.vid == bean.id) {
                        baseNode.play = true
                        val parentNode = nodeAdapter.getItem(nodeAdapter.findParentNode(nodeAdapter.getItemPosition(baseNode)))
                        if (parentNode is ChapterNode) {
                            parentNode.play = true
                        }
                    } else {
                        baseNode.play = false
                    }
                } else if (baseNode is ChapterNode) {
                    baseNode.play = false
                }
            }
            nodeAdapter.notifyDataSetChanged()
            episodePopup?.apply {
                if (currentIndex >= 0) {
                    adapter.selectedPosition = currentIndex
                    adapter.notifyDataSetChanged()
                }
            }
        }
        mViewModel.downloadAuthLiveData.observe(this) {
            // The download auth is passed along with the current course value, which may be null
            // if no course has been posted yet.
            AliDownloadManager.instance.prepareDownload(it, mViewModel.courseLiveData.value)
        }
        // Receives the position found by initSeek and seeks the player to it.
        mViewModel.seekProgressLiveData.observe(this) {
            it.logDebug()
            mDataBind.videoView.mediaInterface.seekTo(it)
        }
    }

    /** -----------------处理样式修改----------------------- **/
    inner class ClickProxy {

        val activity: CourseDetailsActivity
            get() = this@CourseDetailsActivity

        fun setTabSelected(isSelected: Boolean) {
            mDataBind.tvTabOne.isSelected = isSelected
            mDataBind.tvTabOne.setTextColor(if (isSelected) getResColor(R.color.button_color) else getResColor(R.color.text_color))
            mDataBind.tvTabTwo.isSelected = !isSelected
            mDataBind.tvTabTwo.setTextColor(if (!isSelected) getResColor(R.color.button_color) else getResColor(R.color.text_color))
            // Tab one hides rvContent and tab two shows it; INVISIBLE keeps the list's layout
            // space.
            mDataBind.rvContent.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
        }

        /**
         * Flips downloadMode, switches both button labels to match, and updates the video provider
         * only when its selectMode differs, to avoid needless rebinds.
         */
        fun toggleDownloadMode() {
            downloadMode = !downloadMode
            if (downloadMode) {
                mDataBind.tvOne.text = getResString(R.string.live_channel_download)
                mDataBind.tvTwo.text = getResString(R.string.live_download_now)
            } else {
                mDataBind.tvOne.text = getResString(R.string.live_download)
                mDataBind.tvTwo.text = getResString(R.string.live_play_now)
            }
            val selectMode = downloadMode
            val videoNodeAdapter = nodeAdapter.videoProvider()
            if (videoNodeAdapter.selectMode != selectMode) {
                videoNodeAdapter.selectMode = selectMode
                videoNodeAdapter.getAdapter()?.notifyDataSetChanged()
            }
        }

        fun playSelectedVideo() {
            // Defaults to the first video. If nothing has played yet, the course's watchVid is
            // used when it is in the list, and the last match wins. Otherwise currentIndex is
            // clamped into range; for example, with 5 videos and an index of 7 it becomes 4.
            var vid = videoList[0].vid
            if (currentIndex < 0) {
                // 从来未播放过
                mViewModel.courseLiveData.value?.let {
                    for (video in videoList) {
                        if (video.vid == it.watchVid) {
                            vid = video.vid
                        }
                    }
                }
            } else {
                // 播放过
                currentIndex = max(0, currentIndex)
                currentIndex = min(currentIndex, videoList.size - 1)
                vid = videoList[currentIndex].vid
            }
            mViewModel.getAuth(this@CourseDetailsActivity.vid.toLongOrNull() ?: 0, vid)
        }
    }

    /**
     * 重力感应的角度变化
     */
    override fun onOrientationChanged(x: Int) {
        // While the player is locked, orientation changes are ignored.
        if (mDataBind.videoView.isLock) return
        if (Jzvd.CURRENT_JZVD != null &&
            (mDataBind.videoView.state == Jzvd.STATE_PLAYING || mDataBind.videoView.state == Jzvd.STATE_PAUSE) && mDataBind.videoView.screen != Jzvd.SCREEN_TINY) {
            // Angles from 45 to 315 in normal screen enter fullscreen, at most once every 2000 ms
            // through lastAutoFullscreenTime; angles below 45 or above 315 leave fullscreen. For
            // example, 90 enters, and 30 or 330 quits.
            if (45 <= x && 315 >= x && mDataBind.videoView.screen == Jzvd.SCREEN_NORMAL) { // 横向
                val horizontal = ScreenRotateUtils.sensorX
                if (mDataBind.videoView.screen != Jzvd.SCREEN_FULLSCREEN &&
                    (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime) > 2000) {
                    mDataBind.videoView.autoFullscreen(horizontal)
                    Jzvd.lastAutoFullscreenTime = System.currentTimeMillis()
                }
            } else if (((x in 0..44) || x > 315) && mDataBind.videoView.screen == Jzvd.SCREEN_FULLSCREEN) {
                if (mDataBind.videoView.screen == Jzvd.SCREEN_FULLSCREEN) {
                    mDataBind.videoView.autoQuitFullscreen()
                }

            }
        }
    }

    override fun onResume() {
        // Sensor updates start on each resume and stop in onPause, so orientation is tracked only
        // while the activity is in the foreground.
        ScreenRotateUtils.sensorManager.registerListener(
            ScreenRotateUtils.sensorListener,
            ScreenRotateUtils.accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        Jzvd.goOnPlayOnResume()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added before super.onCreate sets up the window content.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        ScreenRotateUtils.sensorManager.unregisterListener(ScreenRotateUtils.sensorListener)
        Jzvd.goOnPlayOnPause()
    }

    override fun onBackPressed() {
        // When Jzvd handles the back press, for example by leaving fullscreen, the activity stays
        // open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 结束上报学习数据
        mDataBind.videoView.study?.apply {
            reportType = 2
            StudyUtil.uploadStudy(this)
        }
        ScreenRotateUtils.orientationListener = null
        Jzvd.releaseAllVideos()
    }

    companion object {
        const val initialIndex = 0

        @JvmStatic
        fun formatPrice(activity: CourseDetailsActivity, decimal: BigDecimal): String {
            // Prices arrive in cents and are divided at scale 2, rounding half up.
            // For example, 1999 gives ¥19.99 and 5 gives ¥0.05.
            return "¥${decimal.divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)}"
        }
    }
}
