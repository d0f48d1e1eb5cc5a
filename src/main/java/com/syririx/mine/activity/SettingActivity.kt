/*
 * Shows the settings screen: a vertical, divided list of three rows (clean storage, agreement,
 * version) plus a logout button. Row clicks are routed by comparing the clicked row's name with
 * string resources, so the labels passed to setList and the when branches must come from the same
 * resources. The agreement row reads the privacy URL from the app-scoped HomeViewModel. The
 * clean-storage row calls the injected live provider and shows a toast, and the version row starts
 * an update check. initView must run ARouter injection and set homeModel before any click handler
 * uses them.
 */
package com.syririx.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.base.getAppVersionName
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.showToast
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager
import com.velnolix.common.service.ILiveProvider
import com.velnolix.common.update.startUpdateCheck
import com.velnolix.common.viewmodel.HomeViewModel
import com.syririx.mine.adapter.SettingAdapter
import com.syririx.mine.bean.SettingBean
import com.syririx.mine.databinding.MineActivitySettingBinding
import com.syririx.mine.model.UserCenterViewModel
import com.syririx.tongguan.R

@Route(path = "/mine/activity/SettingActivity")
class SettingActivity : BaseActivity<UserCenterViewModel, MineActivitySettingBinding>() {

    /**
     * Filled by the ARouter.inject call in initView; if it is still null, the clean-storage row
     * skips exitRoom and only shows the toast.
     */
    @Autowired(desc = "skip",name = "/live/service")
    @JvmField
    var liveProvider: ILiveProvider? = null

    override fun initTitle() {
        super.initTitle()
        setBaseTitle(getResString(R.string.mine_setting), true)
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var homeModel: HomeViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so liveProvider is set before any click handler can read it.
        ARouter.getInstance().inject(this@SettingActivity)
        // Throws if the application object is not a BaseApplication, because the app-scoped view
        // model provider is taken from that class.
        val application = getBaseApplication() as? BaseApplication
            ?: throw NullPointerException("Application\u6ca1\u6709\u7ee7\u627fBaseApplication\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        // App-scoped, so startData loaded elsewhere in the app is visible here.
        homeModel = application.getAppViewModelProvider().get(HomeViewModel::class.java)

        with(mDataBind) {
            //初始化RecyclerView
            with(rvContent) {
                layoutManager =
                    LinearLayoutManager(this@SettingActivity)
                addItemDecoration(
                    RecyclerViewLinearItemDecoration.Builder(this@SettingActivity)
                        .thickness(0.1f.dpToPxFloat().toInt())
                        .color(getResColor(R.color.line_color))
                        .create()
                )
                // The qualified this selects the activity's SettingAdapter property, not the
                // RecyclerView's own adapter field being assigned.
                adapter = this@SettingActivity.adapter
            }
        }

        // Matching is on the displayed label, so a row whose name has no branch here does nothing
        // when clicked.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position).name) {
                getResString(R.string.mine_agreement) -> {
                    // only open the privacy agreement when a URL is configured
                    val privacyUrl = homeModel.startData.value?.agreement?.get("privacy")
                    if (!privacyUrl.isNullOrEmpty()) {
                        RouteManager.navigateWithParams(
                            privacyUrl,
                            "title",
                            getResString(R.string.mine_agreement)
                        )
                    }
                }
                getResString(R.string.mine_clean_storage) -> {
                    liveProvider?.exitRoom()
                    showToast(R.string.mine_clean_storage_finish)
                }

                getResString(R.string.mine_version) -> {
                    startUpdateCheck(true)
                }
            }
        }
        // Only the version row gets a right-hand value (the app version name); the other rows keep
        // the default null.
        adapter.setList(
            listOf(
                SettingBean(getResString(R.string.mine_clean_storage)),
                SettingBean(getResString(R.string.mine_agreement)),
                SettingBean(getResString(R.string.mine_version), getAppVersionName())
            )
        )

        mDataBind.tvLoginOut.setOnClickListener {
            // Login data is cleared before the screen closes, so returning to the previous screen
            // sees the logged-out state.
            LoginManager.clearLoginInfo()
            finish()
        }

    }

    /**
     * Initialised at construction, before initView runs, so it already exists when the
     * RecyclerView and click listener use it.
     */
    private val adapter = SettingAdapter()
}
