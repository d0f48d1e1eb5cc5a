/*
 * A builder-style alert dialog with a title, a message and up to two buttons. build() must be
 * called first, because it inflates the layout and creates the Dialog that every setter touches.
 * The setters record which parts were supplied, and show() runs applyState to pick visibility and
 * defaults, then returns the Dialog.
 */
package com.velnolix.common.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnolix.basekt.ext.getScreenWidth
import com.syririx.tongguan.R

class IosAlertDialog(val context: Context) {

    lateinit var dialog: Dialog
    private lateinit var bgLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var negativeButton: Button
    private lateinit var positiveButton: Button
    private lateinit var divider: ImageView

    private var hasTitle: Boolean = false
    private var hasMessage: Boolean = false
    private var hasPositive: Boolean = false
    private var hasNegative: Boolean = false

    fun build(): IosAlertDialog {

        val view = LayoutInflater.from(context).inflate(R.layout.common_dialog_ios, null)

        bgLayout = view.findViewById(R.id.lLayout_bg)
        titleView = view.findViewById(R.id.txt_title)
        // Every part starts out GONE, and applyState reveals only those that were set.
        titleView.visibility = View.GONE

        messageView = view.findViewById(R.id.txt_msg)
        messageView.visibility = View.GONE

        negativeButton = view.findViewById(R.id.btn_neg)
        negativeButton.visibility = View.GONE

        positiveButton = view.findViewById(R.id.btn_pos)
        positiveButton.visibility = View.GONE

        divider = view.findViewById(R.id.img_line)
        divider.visibility = View.GONE

        dialog = Dialog(context, R.style.AlertDialogStyle)
        dialog.setContentView(view)
        // The card is 70% of the screen width, so a 1080 px wide screen gives 756 px, and its
        // height wraps the content.
        bgLayout.layoutParams = FrameLayout.LayoutParams(
                (getScreenWidth() * 0.7).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return this
    }

    fun setTitle(title: String): IosAlertDialog {
        // A blank title is ignored, so hasTitle stays false and the default title may appear.
        // setMessage instead accepts whitespace-only text because it checks isNotEmpty.
        if (title.isNotBlank()) {
            hasTitle = true
            titleView.text = title
        }
        return this
    }


    fun setCancelable(cancelable: Boolean): IosAlertDialog {
        dialog.setCancelable(cancelable)
        return this
    }


    fun setMessage(msg: String): IosAlertDialog {
        if (msg.isNotEmpty()) {
            hasMessage = true
            messageView.text = msg
        }
        return this
    }

    /**
     * 设置positive按钮的text和监听
     */
    fun setPositiveButton(text: String, listener: ((Dialog) -> Unit)?): IosAlertDialog {
        // The flag is set even for empty text, which gets a default label instead.
        hasPositive = true
        if (text.isEmpty()) {
            positiveButton.text = "确定"
        } else {
            positiveButton.text = text
        }
        // The listener runs before dismiss, and a click always dismisses the dialog whether or not
        // a listener was given.
        positiveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) {
                    listener(dialog)
                }
                dialog.dismiss()
            }
        })
        return this
    }


    /**
     * 设置negative按钮的text和监听
     */
    fun setNegativeButton(text: String, listener: ((Dialog) -> Unit)?): IosAlertDialog {
        hasNegative = true
        if (text.isEmpty()) {
            negativeButton.text = "取消"
        } else {
            negativeButton.text = text
        }
        negativeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) {
                    listener(dialog)
                }
                dialog.dismiss()
            }
        })
        return this
    }


    fun setOnCancelListener(listener: ((Dialog) -> Unit)?): IosAlertDialog {
        // The callback parameter shadows the field, so the outer dialog is passed explicitly.
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                if (listener != null) {
                    listener(this@IosAlertDialog.dialog)
                }
            }
        })
        return this
    }

    fun show(): Dialog {
        applyState()
        return dialog
    }

    interface OnClickListener

    private fun applyState() {
        // With neither a title nor a message, a default title is shown so the dialog is never
        // empty.
        if (!hasTitle && !hasMessage) {
            titleView.text = "提示"
            titleView.visibility = View.VISIBLE
        }
        if (hasTitle) {
            titleView.visibility = View.VISIBLE
        }
        if (hasMessage) {
            messageView.visibility = View.VISIBLE
        }
        // With no buttons set, a single default positive button is shown that only dismisses.
        if (!hasPositive && !hasNegative) {
            positiveButton.text = "确定"
            positiveButton.visibility = View.VISIBLE
            positiveButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                }
            })
        }
        // The divider between the buttons appears only when both buttons are present.
        if (hasPositive && hasNegative) {
            positiveButton.visibility = View.VISIBLE
            negativeButton.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }
        if (hasPositive && !hasNegative) {
            positiveButton.visibility = View.VISIBLE
        }
        if (!hasPositive && hasNegative) {
            negativeButton.visibility = View.VISIBLE
        }
    }
}
