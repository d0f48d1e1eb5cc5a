/*
 * Extends the JzvdStd player view with custom controls: a lock toggle, 15-second seek buttons, a
 * next-episode countdown, speed and part buttons, a clarity popup and a loading indicator that
 * shows network throughput. Clicks and touches go through onClick and onTouch, which change the
 * player state; each change of state or screen mode then calls a changeUiTo* method, which drives
 * setAllControlsVisiblity and updateStartImage. Three java.util.Timer jobs run off the main thread
 * and post their UI work back to it: a one-second progress tick, a 2.5-second lock hider and a
 * one-second next-episode countdown. Playback milestones, progress saves and button actions go out
 * through JzVideoListener, keyed by the Long at index 1 of the data source's objects, and the
 * Study record is updated on each progress tick and uploaded on completion.
 */
package com.syririx.live.view.jiaozi

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.TrafficStats
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.velnolix.basekt.base.appContext
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.getStatusBarHeight
import com.velnolix.basekt.ext.logDebug
import com.velnolix.basekt.ext.logInfo
import com.velnolix.basekt.ext.logVerbose
import com.velnolix.basekt.ext.logWarn
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.common.view.IosAlertDialog
import com.syririx.live.database.bean.Study
import com.syririx.live.manager.NetSpeed
import com.syririx.live.manager.StudyUtil
import com.syririx.tongguan.R

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

/**
 * Player view whose layout comes from getLayoutId; init binds the extra controls, so none of the
 * lateinit views below may be touched before the base class has run init.
 */
class AGVideo : JzvdStd {

    /**
     * Learning record for the current video; onProgress adds to its online or offline counter and
     * sets jindu, every third second it is passed to StudyUtil.updateStudy, and onCompletion
     * uploads it with reportType 1. When it is null, all of this is skipped.
     */
    var study: Study? = null
    lateinit var tvDownloaded: TextView
    private lateinit var quickRetreat: ImageView
    private lateinit var fastForward: ImageView
    private lateinit var playAndPauseView: PlayAndPauseView
    private lateinit var ll_bottom: LinearLayout //底部布局
    private lateinit var ll_top: LinearLayout //顶部布局
    private lateinit var start_bottom: ImageView //底部的播放/暂停按钮
    private lateinit var next_bottom: ImageView
    private lateinit var tvSpeed: TextView
    private lateinit var tvSelectPart: TextView
    private lateinit var lock: CheckBox
    /**
     * Set through changeNextButtonUi; it gates the completion countdown in onStateAutoComplete and
     * whether next_set is shown in the AUTO_COMPLETE branch of updateStartImage.
     */
    private var isNext = false
    private lateinit var next_set: TextView //下一集按钮
    private lateinit var startLayout: LinearLayout
    /**
     * Holds the value last passed to speedChange, which also sets tvSpeed's label; changeUrl
     * resets it to 1.
     */
    var speed = 1.0f
    /**
     * Seconds left before DismissNextViewTimerTask requests the next episode;
     * startDismissNextViewTimer resets it to 3.
     */
    private var nextCountdown = 3
    /**
     * Mirrors the lock checkbox. While true, onClickUiToggle toggles only the lock icon,
     * fullscreen changeUiToPlayingShow shows only the lock, and onTouch skips touchActionMove.
     */
    var isLock = false

    /**
     * Each pair of Timer and task fields belongs together: the start methods replace both, and the
     * cancel methods cancel both without setting either to null.
     */
    private var mDismissNextViewTimer: Timer? = null
    private var mDismissNextViewTimerTask: DismissNextViewTimerTask? = null
    private var mDismissLockViewTimer: Timer? = null
    var mDismissLockViewTimerTask: DismissLockViewTimerTask? = null

    /**
     * Whole second of the last position seen by onProgress, so the per-second work runs once for
     * each new second and not on every tick.
     */
    var saveSecond = 0

    var jzVideoListener: JzVideoListener? = null
    private lateinit var loadingView: LoadingView
    private lateinit var loadingSpeed: TextView
    private lateinit var videoPlayControlLayout: RelativeLayout
    /**
     * Keeps the previous traffic sample between ProgressTimerTask runs, so each run can compute
     * the throughput since the last one.
     */
    private val netSpeed = NetSpeed()

    private var clickPlayOrPause = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.live_layout_ag_video
    }

    /**
     * Binds the custom views after super.init has inflated the layout, and routes all their clicks
     * to this class's onClick.
     */
    override fun init(context: Context?) {
        super.init(context)

        loadingView = findViewById(R.id.player_newLoading)
        loadingSpeed = findViewById(R.id.tv_loading_speed)
        videoPlayControlLayout = findViewById(R.id.video_control_layout)
        tvSpeed = findViewById(R.id.tv_speed)
        tvSelectPart = findViewById(R.id.tv_select_parts)
        startLayout = findViewById(R.id.start_layout)
        quickRetreat = findViewById(R.id.quick_retreat)
        fastForward = findViewById(R.id.fast_forward)
        ll_bottom = findViewById(R.id.layout_bottom)
        ll_top = findViewById(R.id.layout_top)
        start_bottom = findViewById(R.id.start_bottom)
        playAndPauseView = findViewById(R.id.playAndPauseView)
        next_bottom = findViewById(R.id.next_bottom)
        lock = findViewById(R.id.lock)
        tvDownloaded = findViewById(R.id.tv_downloaded)
        next_set = findViewById(R.id.next_set) //查看下一集

        next_set.setOnClickListener(this)
        replayTextView.setOnClickListener(this)
        tvSpeed.setOnClickListener(this)
        tvSelectPart.setOnClickListener(this)
        start_bottom.setOnClickListener(this)
        playAndPauseView.setOnClickListener(this)
        next_bottom.setOnClickListener(this)
        quickRetreat.setOnClickListener(this)
        fastForward.setOnClickListener(this)

        //锁屏
        lock.setOnCheckedChangeListener { buttonView, isChecked ->
            isLock = isChecked
            if (isChecked) {
                goneLock()
                dissmissControlView()
            } else {
                cancelDismissControlViewTimer()
                startDismissControlViewTimer()
                cancelGoneLock()
                onClickUiToggle()
            }
        }

        // Applies the status-bar and top-margin setup for the screen mode in effect when the view
        // is created.
        updateConfigChanged(screen)
    }

    /**
     * 设置全屏视频
     */
    override fun setScreenFullscreen() {
        // Fullscreen shows next-episode, speed, part and lock controls and hides the fullscreen
        // button; setScreenNormal does the opposite. Both then show the playing panel and start
        // its auto-dismiss timer.
        super.setScreenFullscreen()
        next_bottom.visibility = View.VISIBLE
        tvSpeed.visibility = View.VISIBLE
        tvSelectPart.visibility = View.VISIBLE
        fullscreenButton.visibility = View.GONE
        lock.visibility = View.VISIBLE
        changeUiToPlayingShow()//界面上的显示
        startDismissControlViewTimer()//控制面板显示，之后自动消失
    }

    /**
     * Sets screen itself and resets the normal-size widgets here, so the normal-mode look is
     * defined by this method.
     */
    override fun setScreenNormal() {
        screen = SCREEN_NORMAL
        fullscreenButton.setImageResource(R.drawable.jz_enlarge)
        backButton.visibility = View.VISIBLE
        tinyBackImageView.visibility = View.INVISIBLE
        changeStartButtonSize(resources.getDimension(R.dimen.jz_start_button_w_h_normal).toInt())
        batteryTimeLayout.visibility = View.GONE
        clarity.visibility = View.GONE

        fullscreenButton.visibility = View.VISIBLE
        next_bottom.visibility = View.GONE
        tvSpeed.visibility = View.GONE
        tvSelectPart.visibility = View.GONE
        lock.visibility = View.GONE
        changeUiToPlayingShow()
        startDismissControlViewTimer()
    }

    override fun onClick(v: View) {
        val i = v.id
        // The three play/pause controls share one handler. The icon animation flips according to
        // animationState, and then the action depends on the player state.
        if (i == R.id.start || i == R.id.start_bottom || i == R.id.playAndPauseView) {
            clickPlayOrPause = true

            when (playAndPauseView.animationState) {
                1 -> {
                    playAndPauseView.animationState = 2
                    playAndPauseView.pauseAnimatorSet!!.start()
                }

                2 -> {
                    playAndPauseView.animationState = 1
                    playAndPauseView.playAnimatorSet!!.start()
                }
            }


            // Without a data source, a URL map or a current URL there is nothing to play, so only
            // a toast is shown.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_url),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            when (state) {
                Jzvd.STATE_NORMAL -> {
                    // The Wi-Fi prompt is considered only for URLs that contain neither "file" nor
                    // "/", when Wi-Fi is not connected and the process-wide WIFI_TIP_DIALOG_SHOWED
                    // flag is still false.
                    if (!jzDataSource.currentUrl.toString().contains("file") &&
                        !jzDataSource.currentUrl.toString().contains("/") &&
                        !JZUtils.isWifiConnected(context) &&
                        !Jzvd.WIFI_TIP_DIALOG_SHOWED
                    ) {
                        showWifiDialog()
                        return
                    }
                    startVideo()
                }
                STATE_AUTO_COMPLETE -> {
                    startVideo()
                }
                STATE_PLAYING -> {
                    "pauseVideo [${hashCode()}] ".logVerbose("JZVD")
                    // Pause and resume call the media interface directly and then move the state
                    // through onStatePause or onStatePlaying, which refresh the controls.
                    mediaInterface.pause()
                    onStatePause()
                }
                STATE_PAUSE -> {
                    mediaInterface.start()
                    onStatePlaying()
                }
            }
        } else if (i == R.id.poster) {
            clickPoster()
        } else if (i == R.id.surface_container) {
            startDismissControlViewTimer()
        } else if (i == R.id.back_tiny) {
            clearFloatScreen()
        } else if (i == R.id.clarity) {
            // Builds the clarity popup on each click: one TextView per entry in urlsMap, tagged
            // with its index, with the current index drawn in the highlight color.
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.jz_layout_clarity, null)
            val clarityGroup = layout as LinearLayout
            // Selecting an entry switches to that URL at the current position through changeUrl,
            // recolors every row so that only the new index is highlighted, and closes the popup.
            val onClickListener = View.OnClickListener { v ->
                val index = v.tag as Int
                jzDataSource.currentUrlIndex = index
                changeUrl(this@AGVideo.jzDataSource, getCurrentPositionWhenPlaying())
                clarity.text = jzDataSource.currentKey.toString()
                for (j in 0 until clarityGroup.childCount) {//枚举
                    val tmpTextView = clarityGroup.getChildAt(j) as TextView
                    if (j == this@AGVideo.jzDataSource.currentUrlIndex) {
                        tmpTextView.setTextColor(Color.parseColor("#fff85959"))
                    } else {
                        tmpTextView.setTextColor(Color.parseColor("#ffffff"))
                    }
                }
                clarityPopWindow?.apply {
                    dismiss()
                }
            }
            for (j in 0 until jzDataSource.urlsMap.size) {
                val name = jzDataSource.getKeyFromDataSource(j)
                val clarityItem =
                    FrameLayout.inflate(
                        context,
                        R.layout.jz_layout_clarity_item,
                        null
                    ) as TextView
                clarityItem.apply {
                    text = name
                    tag = j
                }
                clarityGroup.addView(clarityItem, j)
                clarityItem.setOnClickListener(onClickListener)
                if (j == jzDataSource.currentUrlIndex) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"))
                }
            }
            clarityPopWindow = PopupWindow(
                clarityGroup, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup
                    .LayoutParams.WRAP_CONTENT, true
            )
            clarityPopWindow?.apply {
                contentView = clarityGroup
                showAsDropDown(clarity)
            }
            // Measures the inflated list so the popup can be resized: it is shifted left and up by
            // a third of the clarity button's size, made twice the list's measured width, and kept
            // at the list's height.
            layout.measure(0, 0)
            clarityPopWindow?.update(
                clarity,
                -clarity.measuredWidth / 3,
                -clarity.measuredHeight / 3,
                abs(layout.measuredWidth * 2),
                layout.measuredHeight
            )
        } else if (i == R.id.retry_btn) {
            // The retry button checks the URL and the Wi-Fi rule again, then rebuilds the texture
            // view and re-enters preparing.
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_url),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (!jzDataSource.currentUrl.toString().contains("file") && !jzDataSource.currentUrl
                    .toString().contains("/") && !JZUtils.isWifiConnected(context) && !Jzvd.WIFI_TIP_DIALOG_SHOWED
            ) {
                showWifiDialog()
                return
            }
            addTextureView()
            onStatePreparing()
        } else if (i == R.id.replay_text) {
            // Replay only acts after completion: it hides the replay and next views, stops the
            // countdown so it cannot fire the next episode, and reloads the same source from
            // position 0.
            if (state == STATE_AUTO_COMPLETE) {
                replayTextView.visibility = View.GONE
                next_set.visibility = View.GONE
                dismissNextView()
                cancelDismissNextViewTimer()
                changeUrl(jzDataSource, 0L)
            }
        } else if (i == R.id.next_set) { // 下一集
            // A manual next-episode tap cancels the countdown first, so the listener is called
            // only once.
            dismissNextView()
            cancelDismissNextViewTimer()
            jzVideoListener?.onNextEpisode()
        } else if (i == R.id.back || i == R.id.top_back) { // 返回
            jzVideoListener?.onBackClick()
        } else if (i == R.id.tv_speed) { // 倍速
            jzVideoListener?.onSpeedClick()
        } else if (i == R.id.tv_select_parts) { // 选集
            jzVideoListener?.showPartSelector()
        } else if (i == R.id.next_bottom) { // 下一集
            jzVideoListener?.onNextEpisode()
        } else if (i == R.id.fast_forward) {
            //快进
            val duration = duration
            val currentPositionWhenPlaying = currentPositionWhenPlaying
            if (currentPositionWhenPlaying + 15000 < duration) {
                mediaInterface.seekTo(currentPositionWhenPlaying + 15000)
            } else {
                mediaInterface.seekTo(duration)
            }
        } else if (i == R.id.quick_retreat) {
            //快退
            val currentPositionWhenPlaying = currentPositionWhenPlaying
            // Seeks 15000 ms back, clamped at 0. At 9000 ms, 9000 - 15000 is not above 0, so the
            // seek goes to 0.
            if (currentPositionWhenPlaying - 15000 > 0) {
                mediaInterface.seekTo(currentPositionWhenPlaying - 15000)
            } else {
                mediaInterface.seekTo(0)
            }
        } else if (i == R.id.fullscreen) {
            clickFullscreen()
        }
    }

    /**
     * Called on a plain tap and when the lock is released. Time and battery are refreshed and the
     * clarity label updated only when the bottom bar is about to appear.
     */
    override fun onClickUiToggle() {
        if (bottomContainer.visibility != View.VISIBLE) {
            setSystemTimeAndBattery()
            clarity.text = jzDataSource.currentKey.toString()
        }
        if (state == STATE_PREPARING) {
            changeUiToPreparing()
            if (bottomContainer.visibility != View.VISIBLE) {

                setSystemTimeAndBattery()

            }
        } else if (state == STATE_PLAYING) {
            // While locked, a tap shows or hides only the lock icon; showing it also starts the
            // 2.5-second timer that hides it again.
            if (isLock) {
                if (lock.visibility == View.VISIBLE) {
                    lock.visibility = View.INVISIBLE
                } else {
                    lock.visibility = View.VISIBLE
                    goneLock()
                }
            } else {
                // Unlocked taps switch between the show and clear layouts of the current state,
                // based on whether the bottom bar is visible now.
                if (bottomContainer?.visibility == View.VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (state == STATE_PAUSE) {
            if (isLock) {
                if (lock.visibility == View.VISIBLE) {
                    lock.visibility = View.INVISIBLE
                } else {
                    lock.visibility = View.VISIBLE
                    goneLock()
                }
            } else {
                if (bottomContainer?.visibility == View.VISIBLE) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        }
    }

    // 全屏控制面板消失
    override fun dissmissControlView() {
        // Nothing is hidden in the normal, error or completed states, so their prompts stay
        // visible. The work is posted so the views are changed on the UI thread.
        if (state != Jzvd.STATE_NORMAL
            && state != Jzvd.STATE_ERROR
            && state != Jzvd.STATE_AUTO_COMPLETE
        ) {
            post {
                bottomContainer.visibility = View.INVISIBLE
                topContainer.visibility = View.INVISIBLE
                startButton.visibility = View.INVISIBLE
                fastForward.visibility = View.INVISIBLE
                quickRetreat.visibility = View.INVISIBLE

                // A locked player keeps its lock icon here; only the lock timer or a tap hides it.
                if (!isLock) {
                    lock.visibility = View.INVISIBLE
                }

                if (clarityPopWindow != null) {
                    clarityPopWindow?.apply {
                        dismiss()
                    }
                }
                // The thin bottom progress bar replaces the panel only in normal mode.
                if (screen != SCREEN_FULLSCREEN && screen != SCREEN_TINY) {
                    bottomProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Thin wrappers, so the lock listener and onClickUiToggle read as lock actions; both go to the
     * lock timer methods below.
     */
    private fun cancelGoneLock() {
        cancelDismissLockViewTimer()
    }

    /**
     * 锁屏后2.5秒隐藏
     */
    private fun goneLock() {
        startDismissLockViewTimer()
    }

    /**
     * 关掉下一集
     **/
    private fun dismissNextView() {
        replayTextView.visibility = View.GONE
        next_set.visibility = View.GONE
    }

    /**
     * 设置所有界面的显示
     **/
    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int, loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        // The loadingPro value drives both the loading view and the speed text, and startBtn also
        // drives the two seek buttons, so those widgets always match the centre button's
        // visibility.
        topContainer.visibility = topCon
        bottomContainer.visibility = bottomCon
        startButton.visibility = startBtn
        loadingView.visibility = loadingPro
        loadingSpeed.visibility = loadingPro
        posterImageView.visibility = posterImg
        bottomProgressBar.visibility = bottomPro
        mRetryLayout.visibility = retryLayout
        fastForward.visibility = startBtn
        quickRetreat.visibility = startBtn
    }

    /**
     * The parameter receives a screen mode, not a player state. Both branches make the status bar
     * transparent and lay content out under it. Fullscreen then clears the top bar's margins and
     * sets gradient backgrounds; normal mode pushes the top bar down by the status-bar height and
     * clears the backgrounds.
     */
    private fun updateConfigChanged(state: Int) {
        "updateConfigChanged state: ${state == SCREEN_FULLSCREEN}".logVerbose("JZVD")
        if (state == SCREEN_FULLSCREEN) {
            if (context is Activity) {
                val view = findViewById<View>(R.id.layout_top)
                // From Lollipop on, the status bar color and the layout-fullscreen flags are set;
                // older versions use the translucent-status window flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    (context as Activity).window.statusBarColor = Color.TRANSPARENT
                    (context as Activity).window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                } else {
                    (context as Activity).window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        )
                }
                StatusBarUtil.setStatusBarAlpha(
                    context as Activity,
                    0
                )
                if (view != null) {
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }
            ll_top.setBackgroundResource(R.drawable.jz_title_bg)
            ll_bottom.setBackgroundResource(R.drawable.jz_bottom_bg)
        } else {
            // 重置状态栏和顶部间距
            if (context is Activity) {
                val view = findViewById<View>(R.id.layout_top)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    (context as Activity).window.statusBarColor = Color.TRANSPARENT
                    (context as Activity).window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                } else {
                    (context as Activity).window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        )
                }
                StatusBarUtil.setStatusBarAlpha(
                    context as Activity,
                    0
                )
                if (view != null) {
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, getStatusBarHeight(), 0, 0)
                }
            }
            ll_top.setBackgroundResource(0)
            ll_bottom.setBackgroundResource(0)
        }
    }

    /**
     * 手势左右滑动改变播放位置
     *
     * @param event
     */
    private fun moveChange(event: MotionEvent) {
        // Decides the kind of gesture once it passes THRESHOLD: a horizontal move changes position
        // (except in the error state), a vertical move on the left half changes brightness, and
        // one on the right half changes volume. The start value of each is recorded for onTouch.
        if (screen == SCREEN_NORMAL || screen == Jzvd.SCREEN_FULLSCREEN) {
            val x = event.x
            val y = event.y
            val deltaX = x - mDownX
            val deltaY = y - mDownY
            val absDeltaX = Math.abs(deltaX)
            val absDeltaY = Math.abs(deltaY)
            // Runs only while no gesture mode is chosen, so the first move past the threshold
            // fixes the mode for the rest of the touch.
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                    cancelProgressTimer()
                    if (absDeltaX >= THRESHOLD) {
                        if (state != STATE_ERROR) {
                            mChangePosition = true
                            mGestureDownPosition = currentPositionWhenPlaying
                        }
                    } else {
                        if (mDownX < mScreenWidth * 0.5f) { // 左侧改变亮度
                            mChangeBrightness = true
                            val lp =
                                JZUtils.getWindow(
                                    context
                                ).attributes
                            // A negative window brightness means the window follows the system
                            // setting, so the start value is read from the system on its 0–255
                            // scale.
                            if (lp.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness = Settings.System.getInt(
                                        context.contentResolver,
                                        Settings.System.SCREEN_BRIGHTNESS
                                    ).toFloat()
                                    "current system brightness: $mGestureDownBrightness".logDebug("JZVD")
                                } catch (e: Settings.SettingNotFoundException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // The window's 0–1 brightness is multiplied by 255 to match the
                                // system scale; for example, 0.5 becomes 127.5.
                                mGestureDownBrightness = lp.screenBrightness * 255
                                "current activity brightness: $mGestureDownBrightness".logDebug("JZVD")
                            }
                        } else { // 右侧改变声音
                            mChangeVolume = true
                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存播放进度
     */
    private fun saveProgress() {
        // Reports the current position to the listener only when objects[1] is a Long id; finished
        // is true only when the position equals the duration exactly.
        val currentPosition = currentPositionWhenPlaying
        val data = jzDataSource.objects
        if (data != null && data.size > 1) {
            if (data[1] is Long) {
                jzVideoListener?.onSaveProgress(
                    data[1] as Long, currentPosition,
                    currentPosition == duration
                )
            }
        }
    }

    /**
     * Switches source without recreating the view: the state becomes STATE_PREPARING_CHANGE_URL,
     * the seek target is kept for onStatePlaying, the media interface prepares again, the speed
     * label is reset to 1, and the preparing UI is shown. Replay passes 0; a clarity change passes
     * the current position.
     */
    override fun changeUrl(jzDataSource: JZDataSource, seekToInAdvance: Long) {
        this.state = STATE_PREPARING_CHANGE_URL
        next_set.visibility = View.GONE
        videoPlayControlLayout.visibility = View.VISIBLE
        this.seekToInAdvance = seekToInAdvance
        this.jzDataSource = jzDataSource
        mediaInterface?.prepare()
        titleTextView.text = jzDataSource.title
        startButton.visibility = View.INVISIBLE
        replayTextView.visibility = View.GONE
        mRetryLayout.visibility = View.GONE
        speedChange(1F)
        resetProgressAndTime()
        changeUiToPreparing()
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        // Each call counts one tick as online or offline, depending on the study's isOnline, and
        // records the position in whole seconds.
        study?.let {
            if (it.isOnline) {
                it.online += 1
            } else {
                it.offline += 1
            }
            it.jindu = position / 1000
        }
        // Work below runs once for each new whole second. Positions 2999 and 3000 give seconds 2
        // and 3, so the second call passes both checks and saves; repeated ticks at the same
        // second, as when paused, are skipped.
        val second = (position / 1000).toInt()
        if (saveSecond != second) {
            saveSecond = second
            jzVideoListener?.onProgressTick()
            // Every third second the study is stored and the progress is reported, with finished
            // true only when position equals duration.
            if (saveSecond % 3 == 0) {
                study?.let { StudyUtil.updateStudy(it) }
                "SaveProgress second $saveSecond".logInfo()
                val data = jzDataSource.objects
                if (data != null && data.size > 1) {
                    if (data[1] is Long) {
                        jzVideoListener?.onSaveProgress(
                            data[1] as Long, position,
                            position == duration
                        )
                    }
                }
            }
        }
    }

    override fun changeUiToError() {
        when (screen) {
            SCREEN_FULLSCREEN -> {
                // Shows the top bar, centre button and retry layout. updateStartImage then hides
                // the centre button again in the error state, so in practice the retry layout
                // remains.
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE)
                updateStartImage()
            }
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE)
                updateStartImage()
            }
        }
    }



    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // The next-episode countdown runs only when a next episode was enabled through
        // changeNextButtonUi.
        if (isNext) {
            startDismissNextViewTimer()
        }
    }

    /**
     * 显示缓冲中的加载动画和网速
     */
    fun showProgress() {
        // Checks the visibility first, so repeated calls during buffering do not call setVisible
        // again.
        if (loadingView.getVisibility() != View.VISIBLE) loadingView.setVisible()
        if (loadingSpeed.getVisibility() != View.VISIBLE) loadingSpeed.setVisible()
    }

    fun hideProgress() {
        loadingView.setInvisible()
        loadingSpeed.setInvisible()
    }

    override fun changeUiToPreparing() {
        when (screen) {
            // Preparing hides the title and battery/time, and shows the top bar, loading indicator
            // with speed text and poster. Tiny mode leaves the views as they are here and in the
            // other changeUiTo* methods.
            SCREEN_FULLSCREEN, SCREEN_NORMAL -> {
                titleTextView.visibility = View.GONE
                batteryTimeLayout.visibility = View.GONE
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
                updateStartImage()

            }
            SCREEN_TINY -> {

            }
        }
    }

    override fun changeStartButtonSize(size: Int) {
        // The size argument is not used; the start button and loading progress bar are both set to
        // a fixed 50 dp, converted to pixels.
        val size2 = 50f.dpToPxFloat().toInt()
        var lp = this.startButton.layoutParams
        lp.height = size2
        lp.width = size2
        lp = loadingProgressBar.layoutParams
        lp.height = size2
        lp.width = size2
    }

    override fun changeUiToPlayingShow() {
        when(screen){
            SCREEN_FULLSCREEN->{
                // When locked, fullscreen shows only the lock icon. Otherwise the full panel
                // appears, and the status-bar layout is applied again each time.
                if (!isLock){
                    setAllControlsVisiblity(VISIBLE,VISIBLE,VISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE)
                    updateStartImage()
                    updateConfigChanged(screen)
                }
                lock.apply { visibility = VISIBLE }
            }
            SCREEN_NORMAL->{
                setAllControlsVisiblity(VISIBLE,VISIBLE,VISIBLE,INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE)
                updateStartImage()
                updateConfigChanged(screen)
            }
            SCREEN_TINY -> {

            }
        }
    }

    override fun changeUiToPlayingClear() {
        when(screen){
            SCREEN_FULLSCREEN->{
                // Fullscreen clear hides everything, including the lock. Normal clear leaves only
                // the thin bottom progress bar, and the pause-clear layouts below follow the same
                // rule.
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                lock.apply { visibility = INVISIBLE }
            }
            SCREEN_NORMAL->{
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE)
            }
            SCREEN_TINY->{

            }
        }
    }

    override fun changeUiToPauseShow() {
        when(screen){
            SCREEN_FULLSCREEN->{
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                lock.apply { visibility = VISIBLE }
                updateStartImage()
            }
            SCREEN_NORMAL->{
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }
            SCREEN_TINY->{

            }
        }
    }

    override fun changeUiToPauseClear() {
        when(screen){
            SCREEN_FULLSCREEN->{
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE)
                lock.apply { visibility = INVISIBLE }
            }
            SCREEN_NORMAL->{
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE)
            }
            SCREEN_TINY->{

            }
        }
    }

    override fun changeUiToComplete() {
        when (screen) {
            SCREEN_FULLSCREEN -> {
                // Completion shows the top bar and centre area; updateStartImage then replaces the
                // centre button with the replay text and, when enabled, next_set.
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)
                updateStartImage()
            }

            SCREEN_NORMAL -> {
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)
                updateStartImage()
            }

            SCREEN_TINY -> {}
        }
    }



    /**
     * 触摸事件处理
     *
     * @param v
     * @param event
     * @return
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val i = v.id
        // First pass: on release, restart the panel's auto-dismiss timer. After a drag of
        // position, the thin bar shows the seek percentage; a release with no position or volume
        // gesture counts as a tap.
        if (i == R.id.surface_container) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        startDismissControlViewTimer()
                        if (mChangePosition) {
                            val duration = duration
                            // Percentage of the seek target, with a zero duration replaced by 1.
                            // For example, 30000 of 120000 ms gives 25.
                            val progress = mSeekTimePosition * 100 / if (duration == 0L) 1L else duration
                            bottomProgressBar.progress = progress.toInt()
                        }
                        if (!mChangePosition && !mChangeVolume) {
                            onClickUiToggle()
                        }
                    }
                }
        } else if (i == R.id.bottom_seek_progress) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> cancelDismissControlViewTimer()
            MotionEvent.ACTION_UP -> startDismissControlViewTimer()
            }
        }
        val x = event.x
        val y = event.y
        // Second pass: gesture tracking. Down records the start point and clears all three mode
        // flags, so each touch starts with no mode.
        if (i == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "onTouch surfaceContainer actionDown [${hashCode()}] ".logDebug("JZVD")
                    mTouchingProgressBar = true
                    mDownX = x
                    mDownY = y
                    mChangeVolume = false
                    mChangePosition = false
                    mChangeBrightness = false
                }
                MotionEvent.ACTION_MOVE ->{
                    "onTouch surfaceContainer actionMove [${hashCode()}] ".logDebug("JZVD")
                    val deltaX = x - mDownX//初始按下之后
                    var deltaY = y - mDownY
                    // The base touchActionMove is skipped while locked; the adjustments below act
                    // on whatever mode flags are already set.
                    if (!isLock){
                        touchActionMove(x,y)
                    }
                    if (mChangePosition) { //调节进度
                        val totalTimeDuration = duration
                        // A full-width drag moves one whole duration. With 600000 ms, a 1080 px
                        // width and deltaX 540, the target is 300000 ms past the start position,
                        // capped at the duration.
                        mSeekTimePosition = (totalTimeDuration * deltaX / mScreenWidth + mGestureDownPosition).toLong()
                        if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
                        val seekTime = JZUtils.stringForTime(mSeekTimePosition)
                        val totalTime = JZUtils.stringForTime(totalTimeDuration)
                        showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
                    }
                    if (mChangeVolume) {//声音
                        // Upward drags give a negative deltaY, so it is negated to make "up" raise
                        // the value. A drag of one third of the screen height covers the full
                        // range.
                        deltaY = -deltaY
                        val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // With max 15, height 1920 and a 640 px upward drag, deltaV is
                        // 15*640*3/1920 = 15; starting at volume 5, the percent is 33 + 100 = 133,
                        // which goes to the dialog without being clamped.
                        val deltaV = (max * deltaY * 3 / mScreenHeight).toInt()
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0)
                        //dialog中显示百分比
                        val volumePercent = ((mGestureDownVolume * 100 / max).toFloat() + deltaY * 3 * 100 / mScreenHeight).toInt()
                        showVolumeDialog(-deltaY, volumePercent)
                    }
                    if (mChangeBrightness) {//亮度
                        deltaY = -deltaY
                        // Same one-third-height scale on 0–255: with height 1920 and a 320 px
                        // upward drag, deltaV is 127. From 128, (128+127)/255 reaches 1, so
                        // brightness becomes 1.
                        val deltaV = (255 * deltaY * 3 / mScreenHeight).toInt()
                        val window = JZUtils.getWindow(context)
                        val layoutParams = window.attributes
                        if ((mGestureDownBrightness + deltaV) / 255 >= 1) {
                            layoutParams.screenBrightness = 1f
                        } else if ((mGestureDownBrightness + deltaV) / 255 <= 0) {
                            // The lower end is set to 0.01, not 0.
                            layoutParams.screenBrightness = 0.01f
                        } else {
                            layoutParams.screenBrightness = (mGestureDownBrightness + deltaV) / 255
                        }
                        val systemWindow = JZUtils.getWindow(context)
                        systemWindow.attributes = layoutParams
                        val brightnessPercent = (deltaY * 3 * 100 / mScreenHeight + mGestureDownBrightness * 100 / 255).toInt()
                        showBrightnessDialog(brightnessPercent)
                    }
                }
                // Release closes all three dialogs, performs the pending seek and sets the main
                // progress bar to its percentage, then restarts the progress timer.
                MotionEvent.ACTION_UP -> {
                    "onTouch surfaceContainer actionUp [${hashCode()}] ".logDebug("JZVD")
                    mTouchingProgressBar = false
                    dismissProgressDialog()
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    if (mChangePosition) {
                        mediaInterface?.seekTo(mSeekTimePosition)
                        val duration = duration
                        val progress = mSeekTimePosition * 100 / if (duration == 0L) 1L else duration
                        progressBar.progress = progress.toInt()
                    }
                    startProgressTimer()
                }
            }
        }
        // Returning false leaves the event for other handlers, such as click dispatch.
        return false
    }

    override fun onCompletion() {
        // The study is uploaded with reportType 1 before the player cleans up its state.
        study?.let {
            it.reportType = 1
            StudyUtil.uploadStudy(it)
        }

        val runtime = Runtime.getRuntime()
        runtime.gc()
        " [${hashCode()}] ".logDebug("JZVD")
        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        // onStateAutoComplete is called here, so the next-episode countdown starts when isNext is
        // true.
        onStateAutoComplete()
        val activity = JZUtils.scanForActivity(context)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Completion reports position 0 with finished true, so a saved position for this id does
        // not resume at the end.
        val data = jzDataSource.objects
        if (data != null && data.size > 1) {
            if (data[1] is Long) {
                jzVideoListener?.onSaveProgress(data[1] as Long, 0L, true)

            }
        }
        cancelDismissControlViewTimer()
    }

    /**
     * Coming from STATE_PREPARED, audio focus is requested first. A pending seekToInAdvance is
     * applied and cleared; onVideoStarted is sent only when no seek was pending, so a resumed or
     * clarity-switched video does not report a fresh start.
     */
    override fun onStatePlaying() {
        " [${this.hashCode()}] ".logDebug("JZVD")
        if (state == STATE_PREPARED) {
            mAudioManager = getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager.requestAudioFocus(
                Jzvd.onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            if (seekToInAdvance != 0L) {
                mediaInterface.seekTo(seekToInAdvance)
                seekToInAdvance = 0
            } else {
                val data = jzDataSource.objects
                if (data != null && data.size > 1) {
                    if (data[1] is Long) {
                        jzVideoListener?.onVideoStarted(data[1] as Long)
                    }
                }
            }
        }
        // Every entry, whether first start or resume, restarts the progress timer, shows the title
        // and playing panel, and starts the panel's auto-dismiss timer.
        state = STATE_PLAYING
        startProgressTimer()
        titleTextView.visibility = View.VISIBLE
        changeUiToPlayingShow()
        startDismissControlViewTimer()
    }

    override fun onStatePreparingPlaying() {
        // Buffering during playback shows the loading indicator; ProgressTimerTask fills its speed
        // text while this state lasts.
        state = STATE_PREPARING_PLAYING
        showProgress()
    }

    /**
     * 请检查网络连接是否正常
     */
    fun isHaveNetWork(): Boolean {
        // Returns true only if Wi-Fi or mobile is CONNECTED, the active network is connected or
        // connecting, and a second lookup of the active network reports it as available. A missing
        // NetworkInfo counts as UNKNOWN.
        val manager = getApplicationContext().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //Wifi的连接状态
        val wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val after = manager.activeNetworkInfo
        val wifiState = wifi?.state ?: NetworkInfo.State.UNKNOWN
        val mobileState = mobile?.state ?: NetworkInfo.State.UNKNOWN
        if (NetworkInfo.State.CONNECTED == wifiState || NetworkInfo.State.CONNECTED == mobileState) {
            // 判断网络是否可用
            if (after != null && after.isConnectedOrConnecting) {
                val systemService =
                    getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo =
                    systemService.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    return true
                }
            }
        }
        return false
    }

    //每个手势结束有调用
    override fun startProgressTimer() {
        Log.i("JZVD", "startProgressTimer:  [" + this.hashCode() + "] ")
        // Any running progress timer is cancelled before a new one starts, so only one ticks. The
        // new task runs at once and then every 1000 ms.
        cancelProgressTimer()
        UPDATE_PROGRESS_TIMER = Timer()
        mProgressTimerTask = ProgressTimerTask()
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 1000)
    }

    override fun reset() {
        " [${this.hashCode()}] ".logDebug("JZVD")
        // Progress is saved only while playing or paused; other states have no meaningful
        // position.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            saveProgress()
        }
        cancelProgressTimer()//释放计时器
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        onStateNormal()
        textureViewContainer.removeAllViews()
        val mAudioManager = getApplicationContext()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mAudioManager.abandonAudioFocus(Jzvd.onAudioFocusChangeListener)
        val activity = JZUtils.scanForActivity(context)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mediaInterface?.release()
        cancelDismissControlViewTimer()
        // The listener is cleared last. After reset, no callbacks reach the host until a new
        // listener is assigned.
        unregisterWifiListener(getApplicationContext())
        jzVideoListener = null
    }

    override fun updateStartImage() {
        when(state){
            // Sets the centre and bottom play icons, the animated toggle, and the seek and replay
            // views for the current state.
            STATE_PREPARING->{
                backButton.visibility = VISIBLE
            }
            // Playing hides the loading indicator, shows pause icons and shows the seek buttons.
            STATE_PLAYING->{
                hideProgress()
                startButton.apply {
                    visibility = VISIBLE
                    setImageResource(R.mipmap.ag_btn_movie_suspend)
                }
                start_bottom.setImageResource(R.mipmap.ag_btn_movie_stop_bottom)
                if (playAndPauseView.animationType != 2) {
                    playAndPauseView.animationState = 2
                    playAndPauseView.pauseAnimatorSet!!.start()
                }
                fastForward.visibility = VISIBLE
                quickRetreat.visibility = VISIBLE
                replayTextView.visibility = GONE
            }
            Jzvd.STATE_PAUSE->{
                startButton.apply {
                    setImageResource(R.mipmap.ag_btn_movie_play)
                }
                start_bottom.setImageResource(R.mipmap.ag_btn_movie_play_bottom)
                if (playAndPauseView.animationType != 1) {
                    playAndPauseView.animationState = 1
                    playAndPauseView.playAnimatorSet!!.start()
                }
                replayTextView.visibility = GONE
                fastForward.visibility = GONE
                quickRetreat.visibility = GONE
            }
            // Completion swaps the centre button for the replay text, and shows next_set only when
            // a next episode was enabled.
            STATE_AUTO_COMPLETE->{
                this.startButton.apply {
                    visibility = GONE
                }
                replayTextView.visibility = VISIBLE
                if (isNext) {
                    next_set.visibility = VISIBLE
                }
                fastForward.visibility = GONE
                quickRetreat.visibility = GONE
            }
            STATE_ERROR->{
                startButton.visibility = INVISIBLE
                replayTextView.visibility = GONE
                fastForward.visibility = GONE
                quickRetreat.visibility = GONE
            }
            else->{
                startButton.setImageResource(R.mipmap.ag_btn_movie_play)
                start_bottom.setImageResource(R.mipmap.ag_btn_movie_play_bottom)
                if (playAndPauseView.animationType != 1) {
                    playAndPauseView.animationState = 1
                    playAndPauseView.playAnimatorSet!!.start()
                }
                replayTextView.visibility = GONE
                fastForward.visibility = GONE
                quickRetreat.visibility = GONE
            }
        }
    }



    override fun clickPoster() {
        "clickPoster state $state".logWarn("JZVD")
        // An idle player gives the poster tap to the host instead of starting playback.
        if (state == STATE_IDLE) {
            jzVideoListener?.onPosterClick()
            return
        }
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
            Toast.makeText(
                context,
                resources.getString(R.string.no_url),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // After completion, a poster tap only toggles the controls. Starting happens only from
        // STATE_NORMAL, subject to the same Wi-Fi rule as onClick; taps in other states do
        // nothing.
        if (state == Jzvd.STATE_AUTO_COMPLETE){
            onClickUiToggle()
            return
        }
        if (state == Jzvd.STATE_NORMAL) {
            if (!jzDataSource.currentUrl.toString().contains("file") &&
                !jzDataSource.currentUrl.toString().contains("/") &&
                !JZUtils.isWifiConnected(context) &&
                !Jzvd.WIFI_TIP_DIALOG_SHOWED
            ) {
                showWifiDialog()
                return
            }
            startVideo()
        }
    }

    override fun clickRetryBtn() {
        val url = jzDataSource.currentUrl as? String
        // 地址为空或为 vid:// 时需要附带的参数
        if (url.isNullOrBlank() || jzDataSource.currentUrl.toString().contains("vid://")) {
            val objects = jzDataSource.objects
            if (objects == null || objects.isEmpty()) {
                Toast.makeText(
                    jzvdContext,
                    resources.getString(R.string.no_url),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (!jzDataSource.currentUrl.toString().contains("file") &&
            !jzDataSource.currentUrl.toString().contains("/") &&
            !JZUtils.isWifiConnected(jzvdContext) &&
            !Jzvd.WIFI_TIP_DIALOG_SHOWED
        ) {
            showWifiDialog()
            return
        }
        // Retry resumes at mCurrentPosition; onStatePlaying applies this seek once playback is
        // prepared.
        seekToInAdvance = mCurrentPosition
        startVideo()
    }

    override fun showWifiDialog() {
        // Checks the same condition as the callers, so the dialog also stays closed when called
        // directly and the flag is already set.
        if (!jzDataSource.currentUrl.toString().contains("file") &&
            !jzDataSource.currentUrl.toString().contains("/") &&
            !JZUtils.isWifiConnected(jzvdContext) &&
            !Jzvd.WIFI_TIP_DIALOG_SHOWED
        ) {
            val iosAlertDialog = IosAlertDialog(jzvdContext)
            iosAlertDialog.build()
            iosAlertDialog.setMessage(resources.getString(R.string.tips_not_wifi))
            iosAlertDialog.setPositiveButton(
                resources.getString(R.string.tips_not_wifi_confirm)
            ) {
                it.dismiss()
                // Confirming sets the process-wide flag, so later Wi-Fi checks pass. A paused
                // player resumes through a start button click; otherwise the video starts fresh.
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true
                if (state == Jzvd.STATE_PAUSE) {
                    startButton.performClick()
                } else {
                    startVideo()
                }
            }
            iosAlertDialog.setNegativeButton(
                resources.getString(R.string.tips_not_wifi_cancel)
            ) {
                // Declining, or cancelling the dialog, releases every video and clears any
                // floating screen.
                it.dismiss()
                Jzvd.releaseAllVideos()
                clearFloatScreen()
            }
            iosAlertDialog.setOnCancelListener {
                it.dismiss()
                Jzvd.releaseAllVideos()
                clearFloatScreen()
            }
            iosAlertDialog.show().show()
        }
    }

    /**
     * 开启自动隐藏锁
     */
    fun startDismissLockViewTimer() {
        // A cancelled java.util.Timer cannot take new tasks, so each start cancels the old pair
        // and creates a fresh Timer. The task runs once, 2500 ms later.
        cancelDismissLockViewTimer()
        mDismissLockViewTimer = Timer()
        val task = DismissLockViewTimerTask()
        mDismissLockViewTimerTask = task
        mDismissLockViewTimer?.schedule(task, 2500)
    }


    /**
     * 自动隐藏锁
     */
    fun dismissLockView() {
        // Posted because it runs on the Timer thread. The lock stays visible in the normal, error
        // and completed states, which dissmissControlView also skips.
        if (state != STATE_NORMAL
            && state != STATE_ERROR
            && state != STATE_AUTO_COMPLETE
        ) {
            post { lock.visibility = View.GONE }
        }
    }

    inner class DismissLockViewTimerTask : TimerTask() {
        override fun run() {
            dismissLockView()
        }
    }

    fun cancelDismissLockViewTimer() {
        if (mDismissLockViewTimer != null) {
            mDismissLockViewTimer!!.cancel()
        }
        if (mDismissLockViewTimerTask != null) {
            mDismissLockViewTimerTask!!.cancel()
        }
    }

    fun speedChange(speed: Float) {
        this.speed = speed
        // Speed 1 shows the fixed label; other values use Kotlin's Float text, so 1.5 gives "1.5X"
        // and 2 gives "2.0X".
        if (speed == 1f) {
            tvSpeed.text = "倍数"
        } else {
            tvSpeed.text = "${speed}X"
        }
    }

    /**
     * Callbacks to the hosting screen. In every call site shown, liveId is the Long at index 1 of
     * the data source's objects.
     */
    interface JzVideoListener {

        fun showPartSelector()
        fun onVideoStarted(liveId: Long)
        fun onPosterClick()
        fun onProgressTick()
        fun onSaveProgress(liveId: Long, time: Long, isFinished: Boolean)
        fun onNextEpisode()
        fun onSpeedClick()
        fun onBackClick()
    }

    inner class ProgressTimerTask : Jzvd.ProgressTimerTask() {
        /**
         * Runs on the Timer thread, so it only samples traffic here and posts the UI update and
         * onProgress to the main thread.
         */
        override fun run() {
            // 检测网速
            var traffic = TrafficStats.getUidRxBytes(
                appContext.applicationInfo.uid
            )
            // If per-UID counts are unsupported, the device total is used. If that is unsupported
            // too, 0 is used; bytes are divided by 1024 to get kilobytes.
            if (traffic == TrafficStats.UNSUPPORTED.toLong()) {
                traffic = TrafficStats.getTotalRxBytes()
            }
            val newTrafficRxBytes = if (traffic == TrafficStats.UNSUPPORTED.toLong()) 0L else traffic / 1024

            val curTime = System.currentTimeMillis()
            // netSpeed.sampleTime holds the time of the previous sample in milliseconds, and
            // netSpeed.rxKilobytes holds the kilobytes received by then. Both are overwritten below,
            // so each tick measures only the interval since the last one.
            val recvtime = curTime - netSpeed.sampleTime
            // Kilobytes per second since the last tick, for example 512 KB over 1000 ms gives 512.
            // A zero interval gives 0 instead of a division by zero.
            val recvInRate =
                if (recvtime != 0L) (newTrafficRxBytes - netSpeed.rxKilobytes) * 1000 / recvtime else 0L
            netSpeed.sampleTime = curTime
            netSpeed.rxKilobytes = newTrafficRxBytes

            val netSpeedStr = "$recvInRate kb/s"
            // Progress and speed are pushed only while playing, paused or buffering; the speed
            // text is set only while buffering, when the loading indicator is shown.
            if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE || state == Jzvd.STATE_PREPARING_PLAYING) {
                post {
                    if (Jzvd.STATE_PREPARING_PLAYING == state) {
                        loadingSpeed.text = netSpeedStr
                    }
                    val position = currentPositionWhenPlaying
                    val duration = duration
                    // Same percentage rule as onTouch, with a zero duration replaced by 1 before
                    // the division.
                    val progress = 100 * position / if (duration == 0L) 1L else duration
                    onProgress(progress.toInt(), position, duration)
                }
            }
        }
    }

    inner class DismissNextViewTimerTask : TimerTask() {
        override fun run() {
            // With the countdown at 3 and ticks every 1000 ms from time 0, the text shows 3, 2 and
            // 1 at 0, 1 and 2 seconds, and the tick at 3 seconds requests the next episode and
            // stops the timer.
            post {
                if (nextCountdown <= 0) {
                    jzVideoListener?.onNextEpisode()
                    dismissNextView()
                    cancelDismissNextViewTimer()
                } else {
                    next_set.text = "${nextCountdown}秒后播放下一集"
                    nextCountdown--
                }
            }
        }
    }

    /**
     * Besides swapping the icon and clickability of next_bottom, this sets isNext, which decides
     * whether completion starts the countdown and shows next_set.
     */
    fun changeNextButtonUi(isNext: Boolean) {
        this.isNext = isNext
        if (isNext) {
            next_bottom.setImageResource(R.mipmap.ag_btn_movie_next)
            next_bottom.isClickable = true
        } else {
            next_bottom.setImageResource(R.mipmap.ag_btn_movie_unll_next)
            next_bottom.isClickable = false
        }
    }

    /**
     * 开启自动隐藏下一集视图
     */
    fun startDismissNextViewTimer() {
        // Resets the countdown and replaces any running timer, so restarting never leaves two
        // countdowns.
        cancelDismissNextViewTimer()
        nextCountdown = 3
        mDismissNextViewTimer = Timer()
        val task = DismissNextViewTimerTask()
        mDismissNextViewTimerTask = task
        mDismissNextViewTimer?.schedule(task, 0, 1000)
    }

    /**
     * Cancels both the timer and its task; a later start builds new ones, since a cancelled Timer
     * cannot be reused.
     */
    fun cancelDismissNextViewTimer() {
        if (mDismissNextViewTimer != null) {
            mDismissNextViewTimer!!.cancel()
        }
        if (mDismissNextViewTimerTask != null) {
            mDismissNextViewTimerTask!!.cancel()
        }
    }

}
