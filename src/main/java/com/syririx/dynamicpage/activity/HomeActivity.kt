/*
 * Home screen that turns the "homeTable" floor of the shared page data into a bottom tab bar and a
 * ViewPager2 of routed fragments, and keeps the toolbar in step with the selected tab. Tab items
 * in tableAdapter and the element list given to HomeFragmentAdapter are filled in the same order,
 * so a page position is also a tab index. Start data drives a fixed sequence: the privacy dialog
 * if consent is missing, then the start advert, then the update check. The update check stays
 * blocked until homeViewModel.isCheckUpdate is set at the end of that sequence. The download
 * toolbar mode is a local flag, and each change is broadcast over EventBus.
 */
package com.syririx.dynamicpage.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.basekt.ext.dpToPx
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.basekt.util.SpUtils
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.bean.ImageDto
import com.velnolix.common.bean.TableImageBean
import com.velnolix.common.event.DownloadUIStatus
import com.velnolix.common.event.InterceptTouchEvent
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.common.update.startUpdateCheck
import com.velnolix.common.viewmodel.HomeViewModel
import com.syririx.dynamicpage.databinding.DynamicActivityHomeBinding
import com.syririx.dynamicpage.fragment.HomeFragmentAdapter
import com.syririx.dynamicpage.itemAdapter.HomeTableBarAdapter
import com.syririx.dynamicpage.utils.AdvertisingUtil
import com.syririx.dynamicpage.view.IosWebViewAlertDialog
import com.syririx.dynamicpage.viewmodel.DynamicViewModel
import com.syririx.tongguan.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Objects

/**
 * 首页
 * 1、切换子界面
 * 2、处理toolbar
 */
@Route(path = "/dynamicpage/activity/DynamicHomeActivity")
class HomeActivity : BaseActivity<DynamicViewModel, DynamicActivityHomeBinding>() {
    /**
     * Comes from the application-wide ViewModel provider, so other screens share its data. It is
     * set in initView, which must run before the observers or checkAppUpdate use it.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var tableAdapter: HomeTableBarAdapter
    /**
     * Set from startData; when it is null, showAdvertising skips the advert and goes straight to
     * the update check.
     */
    private var startAdvert: ImageDto? = null
    /**
     * Toolbar mode flag that refreshDownloadUi reads; both the right icon and the back button flip
     * it.
     */
    private var downloading = false

    /**
     * 初始化View
     */
    override fun initView(bundle: Bundle?) {
        val application = getBaseApplication() as? BaseApplication
        // The safe cast yields null for an application that isn't a BaseApplication, so this
        // throws with the message before the `!!` below can be reached.
        Objects.requireNonNull(
            application,
            "Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法"
        )
        homeViewModel = application!!.getAppViewModelProvider().get(HomeViewModel::class.java)
        mToolbar.hideBaseBack()

        tableAdapter = HomeTableBarAdapter()

        // Runs for swipes as well as tab clicks, so the toolbar and the tab highlight always
        // follow the visible page.
        mDataBind.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateToolbar(tableAdapter.getItem(position))

                tableAdapter.selectedItem = tableAdapter.getItem(position)
                // A full refresh redraws both the old and the new selected tab.
                tableAdapter.notifyDataSetChanged()
            }
        })

        // Jumps without animation; the page callback above then updates the selection and the
        // toolbar.
        tableAdapter.setOnItemClickListener { _, _, position ->
            mDataBind.viewpager.setCurrentItem(position, false)
        }

        mToolbar.baseTvRight.apply {
            layoutParams.width = 15.dpToPx().toInt()
            layoutParams.height = 15.dpToPx().toInt()
            setBackgroundResource(R.drawable.dynamic_ic_download)
        }
        // Each tap toggles download mode on or off.
        mToolbar.baseRightClick.setOnClickListener {
            downloading = !downloading
            refreshDownloadUi()
        }
    }

    override fun onRequestSuccess() {
        homeViewModel.pageData.observe(this) {
            //更新底部栏目
            it.floorDtoList?.forEach { floor ->
                if ("homeTable" == floor.keyValue) {
                    floor.elementDtoList?.let { elements ->
                        val dynList = mutableListOf<ElementBean>()
                        elements.forEach { bean ->
                            DynamicRouteManager.instance?.build(bean.skipUrl)?.navigate().also { fragment ->
                                if (fragment != null && fragment is Fragment) {
                                    dynList.add(bean)
                                    tableAdapter.addData(
                                        TableImageBean(
                                            bean.keyValue,
                                            bean.backgroundUrl,
                                            bean.imageUrl,
                                            bean.elementName
                                        )
                                    )
                                }
                            }
                        }
                        if (dynList.isNotEmpty()) {
                            // The span count equals the tab count, so every tab fits in one row.
                            mDataBind.tableBar.layoutManager = GridLayoutManager(this, dynList.size)
                            mDataBind.viewpager.adapter = HomeFragmentAdapter(
                                supportFragmentManager,
                                lifecycle,
                                dynList,
                                it
                            )

                            // Selects tab 0 and sets its toolbar directly instead of waiting for
                            // the page callback.
                            tableAdapter.selectedItem = tableAdapter.getItem(0)
                            updateToolbar(tableAdapter.getItem(0))
                            mDataBind.tableBar.adapter = tableAdapter
                            mDataBind.viewpager.setCurrentItem(0)
                        }
                    }
                }
            }
        }

        homeViewModel.startData.observe(this) {
            startAdvert = it.startAdvert
            // Consent is stored under the "privacy" key; a missing store or key counts as not
            // agreed.
            val agreed = SpUtils.mmkv?.decodeBool("privacy", false) ?: false
            if (!agreed) {
                val agreement = it.agreement
                // With no privacy URL, this observer returns early, so no dialog, no advert and no
                // update check follow.
                if (agreement?.get("privacy").isNullOrEmpty()) {
                    return@observe
                }
                val url = agreement?.get("privacy")
                url?.let { u ->
                    IosWebViewAlertDialog(this).apply {
                        initWebView(u)
                        getResString(R.string.dynamic_privacy).let { title ->
                            if (title.isNotBlank()) {
                                hasTitle = true
                                titleView.text = title
                            }
                        }
                        // The dialog can't be dismissed without a choice, so every path ends in
                        // agree or refuse.
                        dialog.setCancelable(false)
                        setPositiveButton(getResString(R.string.dynamic_privacy_agree)) { dialog ->
                            dialog.dismiss()
                            SpUtils.putBoolean("privacy", true)
                            // Agreeing stores consent and continues to the advert and update flow.
                            showAdvertising(this@HomeActivity)
                        }
                        setNegativeButton(getResString(R.string.dynamic_privacy_diss_agree)) { dialog ->
                            dialog.dismiss()
                            SpUtils.putBoolean("privacy", false) // 保存拒绝状态
                            // Refusing stores false and closes the screen, so the dialog appears
                            // again on the next start.
                            finish()
                        }
                        setLayout().show()
                    }
                }
            } else {
                // 已经同意，直接显示广告
                showAdvertising(this@HomeActivity)
            }
        }
    }

    /**
     * 监听触摸拦截事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun interceptTouchEvent(event: InterceptTouchEvent) {
        mDataBind.viewpager.requestDisallowInterceptTouchEvent(event.disallowIntercept)
    }

    companion object {
        /**
         * 显示开屏广告
         */
        private fun showAdvertising(activity: HomeActivity) {
            // The companion has no instance, so the activity is passed in explicitly and its
            // private members are used through it.
            if (activity.startAdvert == null) {
                //没有开屏广告，那么直接检查更新
                activity.homeViewModel.isCheckUpdate = true
                activity.checkAppUpdate()
            } else {
                AdvertisingUtil.showStartAdvertising(activity.startAdvert!!, activity,
                    object : AdvertisingUtil.OnListener {
                        override fun onFinish() {
                            //需要在广告显示完后，再检查更新
                            activity.homeViewModel.isCheckUpdate = true
                            // The update check waits until the advert finishes, so the two never
                            // overlap.
                            activity.checkAppUpdate()
                        }
                    })
            }
        }
    }

    /**
     * 在destroy中关闭开屏广告弹窗
     */
    override fun onDestroy() {
        // The advert dialog is held statically in AdvertisingUtil. Clearing it here stops it from
        // outliving this activity.
        AdvertisingUtil.advertDialog?.dismiss()
        AdvertisingUtil.advertDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume retries the update check. It has no effect until the advert step has opened
        // the gate, and after that it calls startUpdateCheck(false) every time.
        checkAppUpdate()
    }

    fun refreshDownloadUi() {
        // In download mode the right icon is hidden and the back button is shown. Tapping back
        // flips the flag and re-runs this method to leave the mode.
        if (downloading) {
            // 下载中
            mToolbar.baseTvRight.setInvisible()
            setBaseTitle(getResString(R.string.dynamic_downloading),true)
            mToolbar.baseBack.setVisible()
            mToolbar.baseBackClick.apply {
                isEnabled = true
                setOnClickListener {
                    downloading = !downloading
                    refreshDownloadUi()
                }
            }
        } else {
            // 下载完毕
            mToolbar.baseTvRight.setVisible()
            setBaseTitle(getResString(R.string.dynamic_downloaded),true)
            mToolbar.hideBaseBack()
        }
        // 发送下载状态变更事件
        EventBus.getDefault().post(DownloadUIStatus(!downloading))
    }

    fun updateToolbar(bean: TableImageBean) {
        // The tab key chooses the toolbar layout. "download" defers to refreshDownloadUi so that
        // returning to that tab restores the current mode. Unknown keys use the tab's value as the
        // title.
        when(bean.key){
            "home"->{
                setBaseTitle(LoginManager.getUserInfo()?.appIndexTitle, true)
                mToolbar.hideBaseBack()
                mToolbar.baseTvRight.setInvisible()
            }
            "download"->{
                refreshDownloadUi()
            }
            "mine"->{
                hideTitle()
            }
            else->{
                setBaseTitle(bean.value, true)
                mToolbar.hideBaseBack()
                mToolbar.baseTvRight.setInvisible()
            }
        }
    }

    /**
     * 校验是否有更新
     */
    fun checkAppUpdate() {
        // The flag starts closed, so calls made before consent and the advert are ignored.
        if (homeViewModel.isCheckUpdate) {
            startUpdateCheck(false)
        }
    }
}
