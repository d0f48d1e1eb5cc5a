/*
 * Loads a routed URL into an AgentWeb WebView that fills the screen. initTitle takes the injected
 * url and title and closes the screen when no url came. It appends the session token for hosts
 * listed in MyUrl.endpoints and lets a "title" query parameter replace the title. initView builds
 * AgentWeb, loads whatever url holds at that point, and sets up the WebView settings and the back
 * key. The lifecycle overrides pass pause, resume and destroy on to AgentWeb once it exists.
 */
package com.syririx.dynamicpage.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.syririx.dynamicpage.databinding.DynamicActivityWebBinding
import com.syririx.dynamicpage.viewmodel.WebViewModel
import com.syririx.tongguan.R
import kotlin.jvm.JvmField

@Route(path = "/dynamicpage/activity/WebActivity")
class WebActivity : BaseActivity<WebViewModel, DynamicActivityWebBinding>() {

    /**
     * Required for the route: the injector logs an error when it stays null, and initTitle closes
     * the screen when it is null or empty.
     */
    @Autowired(name = "myUrl", required = true)
    @JvmField
    var url: String? = null

    @Autowired(name = "title")
    @JvmField
    var title: String? = null
    private var agentWeb: AgentWeb? = null
    /**
     * Starts true; onCreate replaces it with the "needLogin" extra, or keeps true when that extra
     * is missing, and needLogin reports it.
     */
    private var loginNeeded = true

    override val layoutId: Int
        get() = R.layout.dynamic_activity_web

    override fun initTitle() {
        super.initTitle()
        // Must come before the check below, since url and title are only filled from the intent
        // extras by this call.
        ARouter.getInstance().inject(this)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        // The session token goes only to a host of the app's own server, as named by its endpoints
        if (uri.host != null && MyUrl.endpoints.values.any { Uri.parse(it).host == uri.host }) {
            builder.appendQueryParameter("syhttoken", LoginManager.getToken())
        }
        val url = builder.build()
        // The local url shadows the field; writing the rebuilt string back is what makes initView
        // load the address with the token.
        this.url = url.toString()

        // A non-empty title query parameter wins over the title extra, so ?title=Help shows Help.
        if (!TextUtils.isEmpty(url.getQueryParameter("title"))) {
            title = url.getQueryParameter("title")
        }
        setBaseTitle(title, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The root view must be a LinearLayout or the cast throws; go(url) loads the address
        // rebuilt in initTitle.
        agentWeb = AgentWeb.with(this)
            //传入AgentWeb 的父控件。
            .setAgentWebParent(mDataBind.root as LinearLayout, -1,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            //使用默认进度条
            .useDefaultIndicator(-1, 3)
            .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            //拦截找不到相关页面的Scheme。
            .interceptUnkownUrl()

            //创建AgentWeb 。
            .createAgentWeb()
            .ready()
            //启动。
            .go(url)

        agentWeb!!.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb!!.webCreator.webView.settings.javaScriptEnabled = true
        agentWeb!!.webCreator.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        agentWeb!!.webCreator.webView.settings.useWideViewPort = true

        agentWeb!!.webCreator.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//自适应屏幕
        agentWeb!!.webCreator.webView.settings.loadsImagesAutomatically = true
        agentWeb!!.webCreator.webView.settings.setNeedInitialFocus(true)//解决网页中获取焦点

        agentWeb!!.webCreator.webView.settings.useWideViewPort = true //将图片调整到适合webview的大小
        agentWeb!!.webCreator.webView.settings.loadWithOverviewMode = true// 缩放至屏幕的大小

        agentWeb!!.webCreator.webView.settings.builtInZoomControls = false//设置内置的缩放控件
        agentWeb!!.webCreator.webView.settings.setSupportZoom(false)//关闭缩放
        agentWeb!!.webCreator.webView.settings.domStorageEnabled = true // 开启DomStorage缓存

        // File access stays on, but pages loaded from file URLs may not read other files or other
        // origins.
        agentWeb!!.webCreator.webView.settings.allowFileAccess = true   //设置可以访问文件
        agentWeb!!.webCreator.webView.settings.allowFileAccessFromFileURLs = false
        agentWeb!!.webCreator.webView.settings.allowUniversalAccessFromFileURLs = false

        agentWeb!!.webCreator.webView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only BACK key-down events act: with history the WebView goes back and consumes
                // the event; without history the task moves to the background and false lets the
                // event through.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (agentWeb != null && agentWeb!!.webCreator.webView.canGoBack()) {
                            agentWeb!!.webCreator.webView.goBack()
                            return true
                        }
                    }

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        moveTaskToBack(true)
                    }
                }
                return false
            }
        })
    }

    override fun needLogin(): Boolean {
        return loginNeeded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginNeeded = intent.getBooleanExtra("needLogin", true)
    }

    override fun onDestroy() {
        // agentWeb is null until initView builds it, so the safe calls skip the forwarding before
        // then.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

}
