/*
 * Tints the status bar area with translucent black by reusing a view in the activity's content
 * frame, or by adding a new one sized to the status bar height.
 */
package com.syririx.live.view.jiaozi

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velnolix.basekt.ext.getStatusBarHeight

object StatusBarUtil {

    fun setStatusBarAlpha(activity: Activity, alpha: Int) {
        val mContentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val count = mContentView.childCount
        // The child at index 1 is taken to be the tint view added by an earlier call, so it is
        // recoloured instead of adding another.
        if (count > 1) {
            mContentView.getChildAt(1).setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        } else {
            // 绘制一个和状态栏一样高的矩形
            val statusView = StatusBarView(activity)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight())
            statusView.layoutParams = lp
            statusView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
            mContentView.addView(statusView)
        }
    }
}
