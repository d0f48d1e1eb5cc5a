/*
 * Activity base that builds a shared shell with a toolbar and a content frame, creates the
 * subclass's ViewModel, and maps that ViewModel's loading, empty, error and success LiveData onto
 * dialogs, toasts and LoadSir page states. onCreate runs a fixed order: it registers with
 * EventBus, sets the shell layout, creates the ViewModel, places the content and calls initView,
 * attaches the observers, then calls the subclass hooks. showToolBar and isDarkFont are shared
 * state that initImmersionBar reads, so the title helpers set them before they re-apply the status
 * bar.
 */
package com.velnolix.basekt.base

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.velnolix.basekt.entity.MessageEvent
import com.velnolix.basekt.ext.dismissLoadingExt
import com.velnolix.basekt.ext.getVmClazz
import com.velnolix.basekt.ext.initBack
import com.velnolix.basekt.ext.setGone
import com.velnolix.basekt.ext.setVisible
import com.velnolix.basekt.ext.showEmpty
import com.velnolix.basekt.ext.showLoadingExt
import com.velnolix.basekt.ext.showToast
import com.velnolix.basekt.state.ErrorCallback
import com.velnolix.basekt.state.LoadingCallback
import com.velnolix.basekt.widget.toolbar.CustomToolBar
import com.velnolix.net.entity.base.LoadStatusEntity
import com.velnolix.net.entity.base.LoadingDialogEntity
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.syririx.tongguan.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class KndBaseVmActivity<VM : BaseViewModel> : KndBaseActivity(), BaseIView {
    lateinit var mViewModel: VM
    var loadService: LoadService<*>? = null

    /**
     * getVmClazz resolves the VM type from this class, and ViewModelProvider(this) scopes the
     * instance to this activity so it survives configuration changes.
     */
    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz(this))

    lateinit var mllBaseRoot: LinearLayout

    /**
     * Read by initImmersionBar; setBaseTitle sets it true and hideTitle sets it false.
     */
    var showToolBar = false

    var isDarkFont = true

    /**
     * With the toolbar shown, titleBar(mToolbar) makes ImmersionBar push the toolbar below the
     * status bar; otherwise only the font colour is applied.
     */
    open fun initImmersionBar() {
        if (showToolBar) {
            mToolbar.setVisible()
            ImmersionBar.with(this).apply {
                statusBarDarkFont(isDarkFont, 0.2f)
                titleBar(mToolbar)
                init()
            }
        } else
            ImmersionBar.with(this).apply {
                statusBarDarkFont(isDarkFont, 0.2f)
                init()
            }
    }

    open fun initTitle() {

    }

    lateinit var mToolbar: CustomToolBar

    /**
     * Must run after setContentView because the toolbar and content frame are looked up in the
     * shell layout; it uses dataBindView when one is supplied and otherwise inflates layoutId.
     */
    private fun initStatusView(savedInstanceState: Bundle?) {
        mToolbar = findViewById(R.id.baseToolBar)
        initImmersionBar()
        initTitle()
        val baseContentView = findViewById<FrameLayout>(R.id.baseContentView)
        baseContentView.addView(if (dataBindView == null) LayoutInflater.from(this).inflate(layoutId, null) else dataBindView)
        initView(savedInstanceState)
    }

    fun setBaseDarkFont(isDarkFont: Boolean) {
        this.isDarkFont = isDarkFont
        ImmersionBar.with(this).statusBarDarkFont(isDarkFont, 0.2f).init()
    }

    /**
     * Clears showToolBar before calling initImmersionBar so the else branch runs and the toolbar
     * stops being used as the title bar.
     */
    fun hideTitle() {
        mToolbar.setGone()
        showToolBar = false
        initImmersionBar()
    }

    /**
     * Defaults to light content: setBaseTitle("Orders") sets isDarkFont to false, so the title,
     * back tint and right text use text_color_white.
     */
    fun setBaseTitle(title: String?) {
        setBaseTitle(title, false)
    }

    /**
     * The flags are set first so initImmersionBar treats the toolbar as shown; the back action
     * finishes this activity.
     */
    fun setBaseTitle(title: String?, isDarkFont: Boolean) {
        this.isDarkFont = isDarkFont
        showToolBar = true
        initImmersionBar()
        mToolbar.initBack(title) { finish() }
        mToolbar.setVisible()
        if (this.isDarkFont) {
            mToolbar.setCenterTitleColor(resources.getColor(R.color.text_color))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) mToolbar.baseBack.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.text_color))
            mToolbar.baseTvRight.setTextColor(resources.getColor(R.color.text_color))
        } else {
            mToolbar.setCenterTitleColor(resources.getColor(R.color.text_color_white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) mToolbar.baseBack.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.text_color_white))
            mToolbar.baseTvRight.setTextColor(resources.getColor(R.color.text_color_white))
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }

    open fun showCustomLoading(setting: LoadingDialogEntity) {
        showLoadingExt("请求网络中...");
    }

    /**
     * 创建liveData观察者
     */
    fun initLoadingUiChange(viewModel: BaseViewModel) {
        //显示loading
        viewModel.loadingChange.loading.observe(this, { loadingDialog ->
            when (loadingDialog.loadingType) {
                // Type 1 shows or dismisses the shared loading dialog with the supplied message.
                1 -> {
                    if (loadingDialog.isShow) showLoadingExt(loadingDialog.loadingMessage)
                    else dismissLoadingExt()
                }
                // Type 2 only switches the page to LoadingCallback; the page leaves that state
                // through the success, empty or error observers, not through an isShow false
                // event.
                2 -> {
                    if (loadingDialog.isShow) showLoadingUi()
                }
                // Type 3 goes to overridable hooks so a subclass can draw its own indicator; any
                // other type is ignored.
                3 -> {
                    if (loadingDialog.isShow) showCustomLoading(loadingDialog)
                    else dismissCustomLoading(loadingDialog)
                }
            }
        })
        viewModel.loadingChange.showEmpty.observe(this, { status ->
            onRequestEmpty(status)
        })
        // Every error reaches onRequestError, which shows a toast by default; type 2 errors also
        // replace the page with ErrorCallback.
        viewModel.loadingChange.showError.observe(this, { status ->
            if (status.loadingType == 2) showErrorUi(status.errorMessage)
            onRequestError(status)
        })
        //是否展示成功
        viewModel.loadingChange.showSuccess.observe(this, {
            showSuccessUi()
        })
    }

    /**
     * 无数据
     */
    open fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        showEmptyUi()
    }

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        showToast(loadStatus.errorMessage)
    }

    open fun showLoadingUi() {
        // A no-op until a subclass assigns loadService.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    open fun showEmptyUi() {
        loadService?.showEmpty()
    }

    open fun showErrorUi(msg: String?) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    open fun showSuccessUi() {
        loadService?.showSuccess()
    }

    /**
     * 加载页面错误- 重试
     */
    open fun onLoadRetry() {

    }

    /**
     * 请求数据成功
     */
    open fun onRequestSuccess() {

    }

    /**
     * 监听
     */
    open fun onBindViewClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册event
        EventBus.getDefault().register(this)
        // The shell layout must be set before mllBaseRoot and the views used in initStatusView are
        // looked up.
        setContentView(R.layout.base_activity_base)
        mllBaseRoot = findViewById(R.id.ll_base_root)

        //创建viewModel
        mViewModel = createViewModel()

        // The ViewModel already exists, so initView can use it and set loadService before the
        // observers attach.
        initStatusView(savedInstanceState)
        // LiveData delivers values it already holds once the activity is started, so these
        // observers run with loadService already set.
        initLoadingUiChange(mViewModel)
        initObserver()
        onRequestSuccess()
        onBindViewClick()
    }

    /**
     * 注册UI 事件
     */
    open fun initObserver() {

    }

    /**
     * 通用事件
     * MessageEvent : 基类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
    }

    /**
     * Unregisters before super.onDestroy, matching the register in onCreate, so the bus keeps no
     * reference to a finished activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
