/*
 * Shows a list of Video entries in a full-height popup that closes itself after a stretch without
 * interaction. The constructor inflates the layout, attaches a VideoEpisodeAdapter to the
 * RecyclerView and hands it the list. Item clicks are passed to clickListener, and the video is
 * then marked watched. Showing the popup, tapping an item, or touching the root layout or the list
 * restarts a single Timer. That Timer's task posts MSG_DISMISS to dismissHandler, so dismiss runs
 * on the Handler's thread rather than on the timer thread.
 */
package com.syririx.live.view.jiaozi.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.common.bean.Video
import com.syririx.live.adapter.VideoEpisodeAdapter
import com.syririx.tongguan.R
import java.util.Timer
import java.util.TimerTask

open class VideoEpisodePopup(context: Context, entities: List<Video>) : PopupWindow(context) {

    val adapter: VideoEpisodeAdapter

    var clickListener: EpisodeClickListener? = null
    /**
     * Replaced on each restart; only the latest Timer and task are kept, so at most one countdown
     * is live at a time.
     */
    var dismissTimer: Timer? = null
    var dismissTask: DismissTimerTask? = null
    /**
     * The no-argument Handler constructor ties this to the Looper of the thread building the
     * popup, so the popup has to be created on a thread with a Looper, normally the main thread.
     */
    val dismissHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_DISMISS -> {
                    dismiss()
                }
            }
        }
    }

    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.live_popup_video_episode, null
        )
        contentView = view
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = 320F.dpToPxFloat().toInt()
        isOutsideTouchable = true
        // A non-null background together with isOutsideTouchable lets a touch outside the window
        // close the popup.
        setBackgroundDrawable(BitmapDrawable())
        val videoMain = contentView.findViewById<LinearLayout>(R.id.video_main)
        val videoEpisode = contentView.findViewById<RecyclerView>(R.id.video_episode)
        videoEpisode.layoutManager = LinearLayoutManager(context)
        adapter = VideoEpisodeAdapter()
        videoEpisode.adapter = adapter
        // Any item click counts as interaction. The listener runs before watched is set, so
        // inside the callback the item still has its previous watched state.
        adapter.setOnItemClickListener { _, _, position ->
            restartDismissTimer()
            val video = adapter.getItem(position) as Video
            clickListener?.onEpisodeClick(video, position)
            video.watched = true
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and items still
        // get clicks; the listener only resets the countdown.
        videoMain.setOnTouchListener { v, event ->
            restartDismissTimer()
            false
        }
        videoEpisode.setOnTouchListener { v, event ->
            restartDismissTimer()
            false
        }
        adapter.setList(entities)
    }

    // Dismisses the popup after 5 seconds without interaction
    fun restartDismissTimer() {
        // Both old objects are cancelled before replacement so an earlier countdown cannot close
        // the popup while the user is still interacting.
        dismissTimer?.cancel()
        dismissTask?.cancel()
        dismissTimer = Timer()
        dismissTask = DismissTimerTask()
        dismissTimer?.schedule(dismissTask, 5000)
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling after super.dismiss stops any pending countdown once the window is closed,
        // whether by the timer, an outside touch or a caller.
        dismissTimer?.cancel()
        dismissTask?.cancel()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The countdown starts only once the window is on screen; showAsDropDown is not
        // overridden, so showing the popup that way starts no timer.
        restartDismissTimer()
    }

    companion object {
        const val MSG_DISMISS = 0
    }

    inner class DismissTimerTask : TimerTask() {
        override fun run() {
            val message = Message()
            message.what = MSG_DISMISS
            dismissHandler.sendMessage(message)
        }
    }

    interface EpisodeClickListener {
        fun onEpisodeClick(video: Video, position: Int)
    }
}
