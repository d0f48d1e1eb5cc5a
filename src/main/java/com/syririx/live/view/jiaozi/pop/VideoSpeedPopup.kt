/*
 * Offers five fixed playback speeds (1, 1.25, 1.5, 1.75 and 2) as TextViews in a full-height popup
 * and reports the tapped one to speedListener. Each tap recolors the options so that the chosen
 * one uses button_color and the other four are white, then passes the speed on as a Float. The
 * popup closes itself 5 seconds after showAtLocation: a Timer task posts MSG_DISMISS to
 * dismissHandler, which calls dismiss, and dismiss cancels any pending timer. Taps do not restart
 * this countdown, so the window closes 5 seconds after being shown however it is used.
 */
package com.syririx.live.view.jiaozi.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.getResColor
import com.syririx.tongguan.R
import java.util.Timer
import java.util.TimerTask

/**
 * The popup registers itself as the click listener of all five speed views, so every tap goes
 * through onClick.
 */
class VideoSpeedPopup(context: Context) : PopupWindow(
        context
), View.OnClickListener {

    var speedListener: SpeedChangeListener? = null

    /**
     * Assigned in init from the inflated layout; reading any of them before init has run would
     * throw.
     */
    lateinit var speed1View: TextView
    lateinit var speed125View: TextView
    lateinit var speed15View: TextView
    lateinit var speed175View: TextView
    lateinit var speed2View: TextView

    var dismissTimer: Timer? = null
    var dismissTask: DismissTimerTask? = null
    /**
     * Bound to the Looper of the constructing thread, so the popup must be built on a thread with
     * a Looper for the timed dismiss to be delivered.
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
                R.layout.live_popup_video_speed, null
        )
        contentView = view
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Width is 200 passed through dpToPxFloat and truncated by toInt; height fills the parent.
        width = 200F.dpToPxFloat().toInt()
        speed1View = contentView.findViewById(R.id.pop_speed_1)
        speed125View = contentView.findViewById(R.id.pop_speed_1_25)
        speed15View = contentView.findViewById(R.id.pop_speed_1_5)
        speed175View = contentView.findViewById(R.id.pop_speed_1_75)
        speed2View = contentView.findViewById(R.id.pop_speed_2)
        isOutsideTouchable = true
        // A non-null background together with isOutsideTouchable lets a touch outside the window
        // close it.
        setBackgroundDrawable(BitmapDrawable())
        speed1View.setOnClickListener(this)
        speed125View.setOnClickListener(this)
        speed15View.setOnClickListener(this)
        speed175View.setOnClickListener(this)
        speed2View.setOnClickListener(this)
    }

    override fun dismiss() {
        // Stops a pending countdown once the window has closed by any route, so no task fires for
        // a popup that is already gone.
        super.dismiss()
        dismissTimer?.cancel()
        dismissTask?.cancel()
    }

    override fun onClick(v: View) {
        // With no listener set, the tap is ignored entirely, so the highlight does not move
        // either.
        speedListener ?: return
        // Example: tapping pop_speed_1_5 colors speed15View with button_color, sets the other four
        // to colorWhite and reports 1.5F. An id other than these five changes nothing.
        when (v.id) {
            R.id.pop_speed_1 -> {
                speed1View.setTextColor(getResColor(R.color.button_color))
                speed125View.setTextColor(getResColor(R.color.colorWhite))
                speed15View.setTextColor(getResColor(R.color.colorWhite))
                speed175View.setTextColor(getResColor(R.color.colorWhite))
                speed2View.setTextColor(getResColor(R.color.colorWhite))
                speedListener?.onSpeedChanged(1F)
            }
            R.id.pop_speed_1_25 -> {
                speed1View.setTextColor(getResColor(R.color.colorWhite))
                speed125View.setTextColor(getResColor(R.color.button_color))
                speed15View.setTextColor(getResColor(R.color.colorWhite))
                speed175View.setTextColor(getResColor(R.color.colorWhite))
                speed2View.setTextColor(getResColor(R.color.colorWhite))
                speedListener?.onSpeedChanged(1.25F)
            }
            R.id.pop_speed_1_5 -> {
                speed1View.setTextColor(getResColor(R.color.colorWhite))
                speed125View.setTextColor(getResColor(R.color.colorWhite))
                speed15View.setTextColor(getResColor(R.color.button_color))
                speed175View.setTextColor(getResColor(R.color.colorWhite))
                speed2View.setTextColor(getResColor(R.color.colorWhite))
                speedListener?.onSpeedChanged(1.5F)
            }
            R.id.pop_speed_1_75 -> {
                speed1View.setTextColor(getResColor(R.color.colorWhite))
                speed125View.setTextColor(getResColor(R.color.colorWhite))
                speed15View.setTextColor(getResColor(R.color.colorWhite))
                speed175View.setTextColor(getResColor(R.color.button_color))
                speed2View.setTextColor(getResColor(R.color.colorWhite))
                speedListener?.onSpeedChanged(1.75F)
            }
            R.id.pop_speed_2 -> {
                speed1View.setTextColor(getResColor(R.color.colorWhite))
                speed125View.setTextColor(getResColor(R.color.colorWhite))
                speed15View.setTextColor(getResColor(R.color.colorWhite))
                speed175View.setTextColor(getResColor(R.color.colorWhite))
                speed2View.setTextColor(getResColor(R.color.button_color))
                speedListener?.onSpeedChanged(2F)
            }
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Dismisses the popup after 5 seconds
        dismissTimer?.cancel()
        dismissTask?.cancel()
        dismissTimer = Timer()
        dismissTask = DismissTimerTask()
        dismissTimer?.schedule(dismissTask, 5000)
    }

    companion object {
        const val MSG_DISMISS = 0
    }

    inner class DismissTimerTask : TimerTask() {
        /**
         * Runs on the Timer's own background thread, so it only sends a message and leaves the
         * dismiss call to dismissHandler.
         */
        override fun run() {
            val message = Message()
            message.what = MSG_DISMISS
            dismissHandler.sendMessage(message)
        }
    }

    /**
     * Receives the speed as a plain multiplier, for example 1.75F for the fourth option.
     */
    interface SpeedChangeListener {
        fun onSpeedChanged(speed: Float)
    }
}
