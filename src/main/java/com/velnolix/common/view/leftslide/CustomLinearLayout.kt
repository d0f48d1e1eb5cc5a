/*
 * Hooks dispatchTouchEvent so that one listener hears the first point of each gesture before the
 * children handle it. The event then always goes on to the normal dispatch.
 */
package com.velnolix.common.view.leftslide

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * LinearLayout that reports where each touch starts, in screen coordinates, before its children
 * see it; pages use this to close an open [LeftSlideView] when the touch lands elsewhere.
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only one listener is held; setting another replaces it.
     */
    private var listener: ((Point) -> Unit)? = null

    fun setListener(listener: (Point) -> Unit) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is reported, so a gesture notifies once and not on every move.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            listener?.invoke(Point(ev.rawX.toInt(), ev.rawY.toInt()))
        }
        return super.dispatchTouchEvent(ev)
    }
}
