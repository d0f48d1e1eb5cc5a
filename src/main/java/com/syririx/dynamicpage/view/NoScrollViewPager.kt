package com.syririx.dynamicpage.view

import android.content.Context
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context) : ViewPager(context) {
    var noScroll = false


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false ignores swipes while noScroll is set.
        return if (noScroll) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun setCurrentItem(item: Int) {
        // Page changes never animate.
        super.setCurrentItem(item, false)
    }
}
