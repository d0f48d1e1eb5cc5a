/*
 * Converts dp to pixels using the application's display metrics, and reads the screen width and
 * the platform status bar height in pixels. The Int form truncates, so 3 dp at density 2.625 gives
 * 7.875 and then 7.
 */
package com.velnolix.basekt.ext

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.velnolix.basekt.base.appContext

/**
 * 显示像素密度
 * dp转换成像素(float)
 */
fun Float.dpToPxFloat(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        appContext.resources.displayMetrics
    )

/**
 * 显示像素密度
 * dp转换成像素(Int)
 */
fun Int.dpToPx(): Int = toFloat().dpToPxFloat().toInt()

/**
 * 显示像素密度
 * 获取屏幕宽度
 */
fun getScreenWidth(): Int {
    val metrics = DisplayMetrics();
    val windowManager =
        appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * 获取状态栏高度
 */
fun getStatusBarHeight(): Int {
    var result = 0
    val resourceId =
        appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource is not found, so the result stays 0.
    if (resourceId > 0) {
        result = appContext.resources.getDimensionPixelSize(resourceId)
    }
    return result
}
