package com.syririx.dynamicpage.view

import android.content.Context
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context) : ViewPager(context) {
    var noScroll = false


    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // While noScroll is set a swipe over a child is not taken from it either.
        return if (noScroll) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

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
