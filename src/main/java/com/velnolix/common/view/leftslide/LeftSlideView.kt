/*
 * Stretches the row's first child to this view's width, so the rest of the row lies off-screen as
 * the menu. On release the scroll snaps fully open or fully closed. Each real change of the open
 * state is reported to one listener. An attached RecyclerView closes the row when the user drags
 * the list. A page can pass in outside touch points so the row closes.
 */
package com.velnolix.common.view.leftslide

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * List row that slides left to reveal the buttons after its content. The single child is a
 * horizontal row whose first view (the content) is sized to this view's width; whatever follows it
 * is the menu. Letting go past half the menu width opens it, otherwise it closes.
 */
class LeftSlideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface OnDelViewStatusChangeListener {
        fun onStatusChange(open: Boolean)
    }

    /** False keeps the row closed: it neither slides nor opens. */
    var needScroll = true

    private var recyclerView: RecyclerView? = null
    private var statusChangeListener: OnDelViewStatusChangeListener? = null
    private var open = false

    /**
     * Only the start of a user drag closes the row; the settling and idle states leave it as it
     * is.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                close()
            }
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** Scrolling the list closes this row. */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        // The listener is removed from the previous list first, so swapping lists or passing null
        // leaves no old list closing this row.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    fun setStatusChangeListener(listener: OnDelViewStatusChangeListener?) {
        statusChangeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val row = getChildAt(0) as? ViewGroup
        val content = row?.getChildAt(0)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The width is written only when it differs, so repeated measures do not keep changing the
        // params. A zero size, as an unspecified spec gives, is ignored.
        if (content != null && width > 0 && content.layoutParams.width != width) {
            content.layoutParams.width = width
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Example: a row 1280 px wide in a 1000 px view gives 280. A row no wider than the view gives
     * 0, so the row never opens.
     */
    private val menuWidth: Int
        get() = ((getChildAt(0)?.width ?: 0) - width).coerceAtLeast(0)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        needScroll && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!needScroll) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                super.onTouchEvent(ev)
                // super handles the release first; the snap target then follows where the scroll
                // stands. With a 280 px menu the row opens once scrollX passes 140, and otherwise
                // it scrolls back to 0.
                if (scrollX > menuWidth / 2) open() else close()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun open() {
        smoothScrollTo(menuWidth, 0)
        setOpen(true)
    }

    fun close() {
        smoothScrollTo(0, 0)
        setOpen(false)
    }

    /** Closes the row unless the point, in screen coordinates, lies on it. */
    fun close(point: Point) {
        val location = IntArray(2)
        getLocationOnScreen(location)
        // The view's screen bounds are compared with the point, so the point must be in raw screen
        // coordinates, as CustomLinearLayout reports it.
        if (!Rect(location[0], location[1], location[0] + width, location[1] + height).contains(point.x, point.y)) {
            close()
        }
    }

    fun closeAll() {
        close()
    }

    /** A touch elsewhere on the page closes the open row. */
    fun handleTouchPoint(point: Point) {
        if (open) {
            close(point)
        }
    }

    private fun setOpen(open: Boolean) {
        // The listener fires only on a real change, so repeated close calls on a closed row stay
        // silent.
        if (this.open != open) {
            this.open = open
            statusChangeListener?.onStatusChange(open)
        }
    }
}
