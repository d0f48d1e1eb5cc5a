/*
 * User center screen that shows menu buttons from the shared HomeViewModel's startData, shows the
 * login state in its header, and routes item clicks. Items flagged mustLogin go through
 * UserCenterViewModel.loginStatus. The result is delivered to loginStatusLiveData, which
 * onRequestSuccess observes with RequestSuccessObserver. Other items navigate at once. onResume
 * refreshes the name and avatar from LoginManager, and tapping either while logged out opens the
 * login screen.
 */
package com.syririx.mine.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.fragment.BaseFragment
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager
import com.velnolix.common.route.Param
import com.velnolix.common.viewmodel.HomeViewModel
import com.syririx.mine.adapter.UserCenterAdapter
import com.syririx.mine.databinding.MineFragmentUserCenterBinding
import com.syririx.mine.model.UserCenterViewModel
import com.syririx.tongguan.R

@Route(path = "/mine/fragment/UserCenterFragment")
class UserCenterFragment :
    BaseFragment<UserCenterViewModel, MineFragmentUserCenterBinding>() {
    lateinit var homeViewModel: HomeViewModel
    /**
     * The list is filled from startData, and click handling reads items back from it by position.
     */
    private val adapter = UserCenterAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        // The shared HomeViewModel lives in the application's ViewModel store
        val application = getBaseApplication() as? BaseApplication
            ?: throw NullPointerException("你Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法")
        // The provider belongs to the application, so every screen getting HomeViewModel this way
        // shares one instance and its startData.
        homeViewModel = application.getAppViewModelProvider().get(HomeViewModel::class.java)
        if (arguments?.get("data") != null) {
            val param = arguments?.get("data") as Param
        }
        mDataBind.tvTitle.setText(R.string.mine_title)
        // Name and avatar both act as a login entry point; once the user is logged in, tapping
        // them does nothing.
        mDataBind.tvName.setOnClickListener { redirectToLoginIfNeeded() }
        mDataBind.ivHeader.setOnClickListener { redirectToLoginIfNeeded() }
        mDataBind.rvContent.layoutManager = LinearLayoutManager(context)
        mDataBind.rvContent.adapter = adapter
        // Items with no skipUrl are ignored in both branches.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.mustLogin) {
                item.skipUrl?.let {
                    // Navigation does not happen here; it waits until the request posts the item,
                    // and RequestSuccessObserver then routes only if LoginManager reports a login.
                    mViewModel.loginStatus(item)
                }
            } else {
                item.skipUrl?.let { skipUrl ->
                    if (item.title.isNullOrEmpty()) {
                        RouteManager.navigate(skipUrl)
                    } else {
                        RouteManager.navigateWithParams(skipUrl, "title", item.title!!)
                    }

                }
            }
        }
        // If the android section or its myButton list is null, the list currently shown stays
        // unchanged.
        homeViewModel.startData.observe(viewLifecycleOwner) { startDto ->
            startDto.android?.let {
                it.myButton?.let { adapter.setList(it) }
            }
        }
    }

    /**
     * Registers the single shared RequestSuccessObserver, and its removal is tied to the view
     * lifecycle.
     */
    override fun onRequestSuccess() {
        mViewModel.loginStatusLiveData.observe(viewLifecycleOwner, RequestSuccessObserver.instance)
    }

    private fun redirectToLoginIfNeeded() {
        if (!LoginManager.isLoggedIn()) {
            RouteManager.navigate("/login/activity/LoginActivity")
        }
    }

    /**
     * 在页面显示的时候刷新信息
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the login screen shows the updated name and
        // avatar.
        if (LoginManager.getUserInfo() == null) {
            mDataBind.tvName.text = "未登录,点击登录"
            val ivHeader = mDataBind.ivHeader
            Glide.with(ivHeader.context)
                .load(R.mipmap.ic_launcher)
                .transform(CircleCrop())
                .listener(null)
                .into(ivHeader)
        } else {
            mDataBind.tvName.text = LoginManager.getUserInfo()!!.name
            mDataBind.ivHeader.loadImage(
                LoginManager.getUserInfo()!!.head,
                CircleCrop()
            )
        }
    }
}
