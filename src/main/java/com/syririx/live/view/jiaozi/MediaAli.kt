/*
 * Adapts an AliPlayer to the Jzvd media interface so the Jzvd view can drive Alibaba Cloud
 * playback. The first surface texture to become available is stored in SAVED_SURFACE and triggers
 * prepare. prepare creates and configures the player on a main-looper handler, picks a URL or
 * VidAuth source, attaches the saved surface and prepares with autoplay on. Player callbacks
 * update the cached isPlaying, position and video size, then forward to jzvd through handler
 * posts. release and releasePre null the field at once and run the real player release later on
 * mMediaHandler.
 */
package com.syririx.live.view.jiaozi

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.velnolix.basekt.ext.logDebug

class MediaAli(jzvd: Jzvd?) : JZMediaInterface(jzvd), IPlayer.OnPreparedListener,
    IPlayer.OnVideoSizeChangedListener,
    IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnInfoListener, IPlayer.OnSeekCompleteListener, IPlayer.OnLoadingStatusListener {
    /**
     * Created inside the block that prepare posts. It is nulled synchronously on release, while
     * the player itself is released later in a posted task.
     */
    private var mMediaPlayer: AliPlayer? = null
    /**
     * Last value from a CurrentPosition info event. It is reset to 0 on completion, error, a new
     * data source and release.
     */
    private var position: Long = 0
    /**
     * Cached flag rather than a query to the player. AutoPlayStart and start set it, and pause,
     * completion, error and release clear it.
     */
    private var isPlaying = false
    /**
     * Last size from onVideoSizeChanged, replayed to jzvd when the texture view resizes.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Same teardown as release, except SAVED_SURFACE is kept so the following prepare can attach
     * it again.
     */
    private fun releasePre() {
        if (null != mMediaHandler && null != mMediaPlayer) {
            val player = mMediaPlayer!!
            isPlaying = false
            position = 0L
            // The lambda captures the local player, so it releases this instance even though the
            // field is nulled first. Both handlers use the main looper, so this post runs before
            // the creation task that prepare queues next.
            mMediaHandler?.post {
                player.setSurface(null)
                player.release()
            }

            mMediaPlayer = null
        }
    }

    /**
     * Returns the cached event value, not a live reading; 0 when no player exists.
     */
    override fun getCurrentPosition(): Long {
        return if (null != mMediaPlayer) {
            position
        } else 0
    }

    override fun getDuration(): Long {
        return if (null == mMediaPlayer) {
            0
        } else mMediaPlayer!!.duration
    }

    override fun isPlaying(): Boolean {
        return isPlaying
    }

    override fun onCompletion() {
        isPlaying = false
        position = 0L
        // jzvd is always notified through handler, so its callbacks run on the main looper.
        handler.post { jzvd.onCompletion() }
    }

    override fun onError(errorInfo: ErrorInfo) {
        isPlaying = false
        position = 0L
        // Forwards the player's error code as the first argument, with 0 as the extra.
        handler.post { jzvd.onError(errorInfo.code.value, 0) }
    }

    override fun onInfo(infoBean: InfoBean) {
        when (infoBean.code) {
            InfoCode.AutoPlayStart -> {
                isPlaying = true
                handler.post { jzvd.onStatePlaying() }
            }

            InfoCode.BufferedPosition -> {
                // extraValue is a Long and is truncated with toInt.
                handler.post { jzvd.setBufferProgress(infoBean.extraValue.toInt()) }
            }

            InfoCode.CurrentPosition -> {
                position = infoBean.extraValue
            }

            // These codes are reported to jzvd as ERROR_UNKNOWN instead of info. Unlike onError,
            // isPlaying and position are left unchanged here.
            InfoCode.AudioCodecNotSupport, InfoCode.AudioDecoderDeviceError, InfoCode.NetworkRetry, InfoCode.VideoCodecNotSupport, InfoCode.VideoDecoderDeviceError, InfoCode.VideoRenderInitError -> handler.post {
                jzvd.onError(
                    ErrorCode.ERROR_UNKNOWN.value,
                    0
                )
            }

            else -> handler.post { jzvd.onInfo(5768, infoBean.code.value) }

        }
    }

    /**
     * Maps loading start and end onto the Android MediaPlayer buffering constants that jzvd's
     * onInfo receives.
     */
    override fun onLoadingBegin() {
        handler.post { jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0) }

    }

    override fun onLoadingEnd() {
        handler.post { jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0) }
    }

    override fun onLoadingProgress(percent: Int, kbps: Float) {
        handler.post { jzvd.setBufferProgress(percent) }
    }

    override fun onPrepared() {
        handler.post { jzvd.onPrepared() }
    }

    override fun onSeekComplete() {
        handler.post { jzvd.onSeekComplete() }
    }

    /**
     * surfaceChanged tells the player its render target changed size.
     */
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (null != mMediaPlayer) {
            mMediaPlayer?.surfaceChanged()
        }

        // width and height are the view's new size; the video keeps the size the player reported.
        handler.post { jzvd.onVideoSizeChanged(videoWidth, videoHeight) }

    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        handler.post { jzvd.onVideoSizeChanged(width, height) }
    }

    override fun pause() {
        if (null != mMediaPlayer) {
            isPlaying = false
            mMediaPlayer?.pause()
        }

    }

    /**
     * Steps run in post order on the main looper: the old player is released first, then the
     * creation and source task runs.
     */
    override fun prepare() {

        val context = jzvd.context
        releasePre()
        mMediaHandler = Handler(Looper.getMainLooper())
        handler = Handler(Looper.getMainLooper())
        mMediaHandler?.post {
            // True on first use or after releasePre nulled the field. Listeners and autoplay are
            // set only when the player is created.
            if (mMediaPlayer == null) {
                mMediaPlayer = AliPlayerFactory.createAliPlayer(context)
                val player = mMediaPlayer!!
                player.setLoop(false)
                val config = player.config
                config.mReferrer = "http://app.example"
                player.config = config
                //设置监听
                player.setOnPreparedListener(this@MediaAli)
                //视频分辨率变化回调
                player.setOnVideoSizeChangedListener(this@MediaAli)
                //视频播放结束回调
                player.setOnCompletionListener(this@MediaAli)
                //出错回调
                player.setOnErrorListener(this@MediaAli)
                //播放信息回调
                player.setOnInfoListener(this@MediaAli)
                //Seek完成回调
                player.setOnSeekCompleteListener(this@MediaAli)

                player.setOnLoadingStatusListener(this@MediaAli)
                //设置自动播放
                player.setAutoPlay(true)
            }
            val player = mMediaPlayer!!

            var hasSet = false
            if (!(jzvd.jzDataSource.currentUrl as? String).isNullOrBlank() && !jzvd.jzDataSource.currentUrl
                    .toString().startsWith("vid://")
            ) {
                UrlSource().apply {
                    uri = jzvd.jzDataSource.currentUrl as String
                    this.logDebug()
                    player.setDataSource(this)
                }
                position = 0L
                // prepare only happens with a saved surface; without one, hasSet stays false.
                if (SAVED_SURFACE != null) {
                    player.setSurface(Surface(SAVED_SURFACE))
                    player.prepare()
                    hasSet = true
                }
            } else if (!jzvd.jzDataSource.objects.isNullOrEmpty()) {
                    (jzvd.jzDataSource.objects[0] as VidAuth).apply {
                        this.logDebug()
                        player.setDataSource(this)
                    }
                    position = 0L
                    if (SAVED_SURFACE != null) {
                        player.setSurface(Surface(SAVED_SURFACE))
                        player.prepare()
                        hasSet = true
                    }
                }

            // Reached when there is no usable source or no saved surface. onError resets the state
            // and notifies jzvd.
            if (!hasSet) {
                onError(ErrorInfo().apply {
                    code = ErrorCode.ERROR_UNKNOWN
                })
            }
        }
    }

    /**
     * Also clears SAVED_SURFACE, so the next available texture is stored and starts a fresh
     * prepare.
     */
    override fun release() {
        if (null != mMediaHandler && null != mMediaPlayer) {
            val player = mMediaPlayer!!
            SAVED_SURFACE = null
            isPlaying = false
            position = 0L
            mMediaHandler?.post {
                player.setSurface(null)
                player.release()
            }

            mMediaPlayer = null
        }
    }

    override fun seekTo(time: Long) {
        if (null != mMediaPlayer) {
            // Uses Accurate seek mode, and onSeekComplete later reports back to jzvd.
            mMediaPlayer?.seekTo(time, IPlayer.SeekMode.Accurate)
        }

    }

    override fun setSpeed(speed: Float) {
        if (null != mMediaPlayer) {
            mMediaPlayer?.setSpeed(speed)
        }

    }

    override fun setSurface(surface: Surface) {
        if (null != mMediaPlayer) {
            mMediaPlayer?.setSurface(surface)
        }
    }

    override fun setVolume(left: Float, right: Float) {
        if (null != mMediaPlayer) {
            mMediaPlayer?.setVolume(left)
        }

    }

    /**
     * jzvd is told playback started right away, without waiting for a player event.
     */
    override fun start() {
        if (null != mMediaPlayer) {
            isPlaying = true
            mMediaPlayer?.start()
            handler.post {
                jzvd.onStatePlaying()
            }
        }

    }

    /**
     * A later texture is replaced on jzvd's textureView by the saved one, so the player keeps
     * drawing to the surface it was prepared with.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture
            prepare()
        } else {
            jzvd.textureView.surfaceTexture = SAVED_SURFACE
        }
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture, which keeps
     * SAVED_SURFACE usable for reattachment.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
