/*
 * Sets click listeners on views, optionally dropping clicks that come too soon after the last
 * accepted one.
 */
package com.velnolix.basekt.ext

import android.view.View

/**
 * Shared by every view that uses clickNoRepeat, so a click on one view also blocks clicks on
 * others within the interval.
 */
private var lastClickTime: Long = 0

/**
 * 防止重复点击，距上次点击不足interval毫秒时不响应
 */
fun View.clickNoRepeat(interval: Long, action: (view: View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500, a click accepted at 1000 ms blocks one at 1300 and lets one at
        // 1500 through.
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            action(it)
        }
    }
}

/**
 * 给多个View设置点击事件
 */
fun setOnClick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { view ->
            onClick.invoke(view)
        }
    }
}

/**
 * 给多个View设置防重复点击事件
 */
fun setOnClickNoRepeat(vararg views: View?, interval: Long, onClick: (View) -> Unit) {
    views.forEach {
        it?.clickNoRepeat(interval = interval) { view ->
            onClick.invoke(view)
        }
    }
}
