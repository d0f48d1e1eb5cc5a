/*
 * Hides the soft keyboard for an activity's focused view and shows toasts for resource ids or any
 * other value.
 */
@file:JvmName("CommExtKt")

package com.velnolix.basekt.ext

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import com.hjq.toast.ToastUtils

fun hideSoftInput(activity: Activity) {
    val inputMethodManager = activity.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Does nothing when the input method is inactive or no view holds focus, since the window
    // token comes from the focused view.
    if (inputMethodManager.isActive && activity.currentFocus != null) {
        if (activity.currentFocus?.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * 吐司提示
 * @param any Int:资源id
 * @param any CharSequence:文本
 */
fun showToast(any: Any?) {
    when (any) {
        is Int -> {
            try {
                val message = ToastUtils.getApplication().resources.getText(any)
                ToastUtils.show(message)
            } catch (e: Resources.NotFoundException) {
                // An id that is not a text resource is shown as its number.
                ToastUtils.show(any.toString())
            }

        }
        is CharSequence -> ToastUtils.show(any)
        is String -> ToastUtils.show(any)
        else -> ToastUtils.show(any?.toString() ?: "null")
    }
}
