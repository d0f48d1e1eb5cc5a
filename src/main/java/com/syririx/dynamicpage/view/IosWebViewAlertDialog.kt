/*
 * Shows a web page inside a modal dialog, with an optional title and up to two buttons. The page
 * is loaded through AgentWeb into a custom layout. initWebView must run first: it binds the
 * lateinit views, builds the Dialog and starts loading the URL, and every other method touches
 * those views. The button setters only record which buttons exist, label them and attach click
 * handlers. setLayout then reads those flags to decide what is visible and returns the Dialog for
 * the caller to show. Closing the dialog by any route destroys the AgentWeb instance.
 */
package com.syririx.dynamicpage.view

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.velnolix.basekt.ext.getScreenWidth
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.syririx.tongguan.R

/**
 * 功能：内嵌网页的 iOS 风格对话框
 */
class IosWebViewAlertDialog(private val activity: AppCompatActivity) {
    /**
     * Created in initWebView; the button handlers and the back key both close it through dismiss.
     */
    lateinit var dialog: Dialog
    private lateinit var backgroundLayout: ConstraintLayout
    lateinit var titleView: TextView
    private lateinit var negativeButton: Button
    private lateinit var positiveButton: Button
    private lateinit var dividerImage: ImageView

    /**
     * Never set inside this class; a caller that fills titleView itself sets this so setLayout
     * keeps that text instead of writing the default.
     */
    var hasTitle: Boolean = false
    /**
     * Set only by setPositiveButton and setNegativeButton, and read only by setLayout.
     */
    private var hasPositive: Boolean = false
    private var hasNegative: Boolean = false
    /**
     * Valid from initWebView until the dismiss listener destroys it.
     */
    private lateinit var agentWeb: AgentWeb
    /**
     * Inflates the layout and hides the title, both buttons and the divider until setLayout
     * decides which to show. It then sizes the card to 70% of the screen width, e.g. 1080 px gives
     * (1080 * 0.7).toInt() = 756 px, with height following the content.
     */
    fun initWebView(url: String): IosWebViewAlertDialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dynamic_dialog_ios_webview, null)//加载自定义的布局文件
        backgroundLayout = view.findViewById<ConstraintLayout>(R.id.lLayout_bg)
        titleView = view.findViewById<TextView>(R.id.txt_title)
        titleView.visibility = View.GONE
        val webParent = view.findViewById<LinearLayout>(R.id.ll_web)
        // Appends the web view to ll_web at index -1, filling it; go(url) requests the page
        // immediately, before the dialog is shown.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(
                        webParent, -1, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
                )
                .useDefaultIndicator(-1, 3) //设置进度条颜色与高度，-1为默认颜色，高度为3，单位为dp。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //载入错误页面
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)  //不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url)
        // Each call fetches the same WebView again from AgentWeb's creator.
        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER)
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true)
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, and goes to the network
        // only when nothing is cached.
        agentWeb.getWebCreator().getWebView().getSettings()
            .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        agentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true)
        agentWeb.getWebCreator().getWebView()
            .getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        agentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true)
        agentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true)
        agentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true)
        agentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true)
        agentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true)
        agentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(false)
        agentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(false)
        // Pages may load local files, but a page loaded from a file URL cannot read other files or
        // reach other origins.
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true)
        agentWeb.getWebCreator().getWebView().getSettings()
            .setAllowFileAccessFromFileURLs(false)
        agentWeb.getWebCreator().getWebView().getSettings()
            .setAllowUniversalAccessFromFileURLs(false)
        // Handles only ACTION_DOWN of the back key; all other keys and key-up events return false
        // and pass on.
        agentWeb.getWebCreator().getWebView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // With web history present, back steps one page back and consumes the
                        // event. Otherwise the dialog is dismissed and the event is still reported
                        // as unhandled.
                        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                            agentWeb.getWebCreator().getWebView().goBack() //返回上一页面
                            return true
                        }
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) dialog.dismiss()
                }
                return false
            }
        })
        negativeButton = view.findViewById<Button>(R.id.btn_neg)
        negativeButton.visibility = View.GONE
        positiveButton = view.findViewById<Button>(R.id.btn_pos)
        positiveButton.visibility = View.GONE
        dividerImage = view.findViewById<ImageView>(R.id.img_line)
        dividerImage.visibility = View.GONE
        // Built only after every view has been bound, so the listeners below can reference it.
        dialog = Dialog(activity, R.style.AlertDialogStyle)
        dialog.setContentView(view)
        // Every way of closing the dialog, cancel or dismiss, reaches this listener.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            // Releases the web view whenever the dialog closes.
            override fun onDismiss(di:DialogInterface){
                agentWeb.destroy()
            }
        })

        // 调整dialog背景大小
        backgroundLayout.layoutParams =
            FrameLayout.LayoutParams((getScreenWidth() * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this
    }
    /**
     * 设置对话框布局.
     *
     * @return 对话框
     */
    fun setLayout(): Dialog {
        // Without a caller-supplied title, a default text is shown.
        if (!hasTitle) {
            titleView.text = "提示"
            titleView.visibility = View.VISIBLE
        }

        if (hasTitle) {
            titleView.visibility = View.VISIBLE
        }

        // With no button configured, a default positive button appears whose click only dismisses.
        if (!hasPositive && !hasNegative) {
            positiveButton.text = "确定"
            positiveButton.visibility = View.VISIBLE
            positiveButton.setOnClickListener { dialog.dismiss() }
        }

        // The divider appears only when both buttons are shown.
        if (hasPositive && hasNegative) {
            positiveButton.visibility = View.VISIBLE
            negativeButton.visibility = View.VISIBLE
            dividerImage.visibility = View.VISIBLE
        }

        if (hasPositive && !hasNegative) {
            positiveButton.visibility = View.VISIBLE
        }

        if (!hasPositive && hasNegative) {
            negativeButton.visibility = View.VISIBLE
        }

        return dialog
    }

    /**
     * 设置Negative按钮.
     *
     * @param negativeButtonText Negative按钮显示文字
     * @param listener           Negative按钮点击事件
     * @return 对话框
     */
    fun setNegativeButton(
        negativeButtonText: String,listener:((dialog:Dialog)->Unit)?
    ): IosWebViewAlertDialog {
        hasNegative = true
        // An empty label falls back to a default text.
        if ("" == negativeButtonText) {
            negativeButton.text = "取消"
        } else {
            negativeButton.text = negativeButtonText
        }
        // Runs the caller's listener first, then dismisses; a null listener just dismisses.
        negativeButton.setOnClickListener {
            listener?.invoke(dialog)
            dialog.dismiss()
        }
        return this
    }

    /**
     * 设置positive按钮.
     *
     * @param positiveButtonText positive按钮显示文字
     * @param listener           positive按钮点击事件
     * @return 对话框
     */
    fun setPositiveButton(
        positiveButtonText: String,listener:((dialog:Dialog)->Unit)?
    ): IosWebViewAlertDialog {
        hasPositive = true
        // Same fallback as the negative button, tested by length instead of comparing to an empty
        // literal.
        if (positiveButtonText.length == 0) {
            positiveButton.text = "确定"
        } else {
            positiveButton.text = positiveButtonText
        }
        positiveButton.setOnClickListener {
            listener?.invoke(dialog)
            dialog.dismiss()
        }
        return this
    }

    interface OnClickListener

    interface OnCancelListener
}
