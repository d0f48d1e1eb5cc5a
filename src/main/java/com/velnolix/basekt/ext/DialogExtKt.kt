/*
 * Shows and hides one loading dialog shared by all activities and fragments through a single
 * top-level field. A show call creates the dialog only when the field is null, and sets its
 * message at that point. Later shows reuse the dialog, so a new message is ignored until a dismiss
 * clears the field. Dismissal, either through the dismiss extensions or a back-press cancel, runs
 * the dismiss listener, which nulls the field so the next show builds a fresh dialog.
 */
package com.velnolix.basekt.ext

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syririx.tongguan.R

private var loadingDialog: Dialog? = null

/**
 * 等待动画关闭
 */
fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * 等待动画关闭
 */
fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * 等待动画显示
 */
fun Activity.showLoadingExt(message: String) {
    if (!this.isFinishing) {
        if (loadingDialog == null) {
            hideSoftInput(this)
            loadingDialog = Dialog(this, R.style.loadingDialogTheme).apply {
                // A back press cancels the dialog, which also fires the dismiss listener, but
                // touches outside it do not.
                setCancelable(true)
                setCanceledOnTouchOutside(false)

                val view: View =
                    LayoutInflater.from(this@showLoadingExt)
                        .inflate(R.layout.base_layout_custom_progress_dialog_view, null)
                val loadingTips = view.findViewById<TextView>(R.id.loading_tips)
                loadingTips.text = message
                setContentView(view)
                setOnDismissListener { this@showLoadingExt.dismissLoadingExt() }
            }
        }
        loadingDialog?.show()
    }
}

/**
 * 等待动画显示
 */
fun Fragment.showLoadingExt(message: String) {
    val activity = this.activity
    // A fragment without an attached activity shows nothing.
    activity?.let {
        if (!activity.isFinishing) {
            if (loadingDialog == null) {
                hideSoftInput(it)
                loadingDialog = Dialog(requireActivity(), R.style.loadingDialogTheme).apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    val view = LayoutInflater.from(activity).inflate(
                            R.layout.base_layout_custom_progress_dialog_view,
                            null
                    )
                    val loadingTips = view.findViewById<TextView>(R.id.loading_tips)
                    loadingTips.text = message
                    setContentView(view)
                    setOnDismissListener { this@showLoadingExt.dismissLoadingExt() }
                }
            }
            loadingDialog?.show()
        }
    }
}
