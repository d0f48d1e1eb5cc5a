/*
 * Serves as the startup screen. It requests startup data through MainViewModel, applies
 * server-supplied endpoint overrides, and builds the home page's floor list. It then publishes
 * that list to the app-wide HomeViewModel and routes to the dynamic home activity. initView must
 * run first: it injects routes, resolves the shared model, seeds the tab floor and starts the
 * request. onRequestSuccess then observes startData and appends the remaining floors in a fixed
 * order: banner, project grid, free courses, hot courses. onStop finishes the activity.
 */
package com.syririx.login.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.base.appContext
import com.velnolix.basekt.ext.logInfo
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.bean.PageBean
import com.velnolix.common.manager.RouteManager
import com.velnolix.common.net.MyUrl
import com.velnolix.common.service.ILiveProvider
import com.velnolix.common.viewmodel.HomeViewModel
import com.syririx.login.databinding.LoginActivityStartBinding
import com.syririx.login.viewmodel.MainViewModel

class StartActivity : BaseActivity<MainViewModel, LoginActivityStartBinding>() {

    /**
     * Comes from the application-level ViewModelProvider, so the page data set here outlives this
     * activity after it finishes.
     */
    lateinit var homeModel: HomeViewModel

    /**
     * Starts with the bottom tab floor only; onRequestSuccess appends the other floors after it,
     * so the tab floor always comes first.
     */
    private lateinit var floorList: MutableList<FloorBean>

    /**
     * ARouter.inject in initView fills this; it stays null when nothing is registered for that
     * path, and the safe call then skips enterRoom.
     */
    @JvmField
    @Autowired(name = "/live/service", desc = "skip")
    var liveProvider: ILiveProvider? = null
    override fun initView(savedInstanceState: Bundle?) {
        // Injection must run before liveProvider is read in the observer.
        ARouter.getInstance().inject(this)
        // Throws when the application does not extend BaseApplication, since no shared provider
        // exists then.
        homeModel =
            (appContext as? BaseApplication)?.getAppViewModelProvider()
                ?.get(HomeViewModel::class.java)
                ?: throw NullPointerException("Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法")
        // Holds four tab elements, each keyed by keyValue and pointing at the fragment route it
        // opens; the floor itself is keyed homeTable.
        floorList = mutableListOf(FloorBean("home", list = mutableListOf(ElementBean("首页").apply {
            keyValue = "home"
            skipUrl = "syririx://syririx.com/dynamicpage/fragment/DynamicFragment?pageId=home"
        }, ElementBean("课程").apply {
            keyValue = "course"
            skipUrl = "syririx://syririx.com/live/fragment/CourseFragment?pageId=home"
        }, ElementBean("下载").apply {
            keyValue = "download"
            skipUrl = "syririx://syririx.com/live/fragment/DownloadFragment?pageId=home"
        }, ElementBean("我的").apply {
            keyValue = "mine"
            skipUrl = "syririx://syririx.com/mine/fragment/UserCenterFragment?pageId=home"
        })).apply {
            keyValue = "homeTable"
        })
        // Starts the startup request; the result is handled in onRequestSuccess.
        mViewModel.init()
    }
    override fun onDestroy() {
        window.setBackgroundDrawable(null)
        super.onDestroy()
    }
    override fun onRequestSuccess() {
        // Nothing below runs unless the response carries an api map; without it no floors are
        // published and no navigation happens.
        mViewModel.startData.observe(this) { dto ->
            dto.api?.let { api ->
                for (entry in MyUrl.endpoints.entries) {
                    if (api[entry.value] != null) {
                        MyUrl.endpoints[entry.key] = api[entry.value]!!
                        MyUrl.endpoints[entry.key].logInfo()
                    }
                }
                if (!dto.banner.isNullOrEmpty()) {
                    // Banner elements carry only an image and a target, with no title.
                    val dynamic = dto.banner!!.map { ElementBean().apply {
                        imageUrl = it.img
                        skipUrl = it.skipUrl
                    } }
                    floorList.add(FloorBean("home", list = dynamic.toMutableList()).apply {
                        keyValue = "banner"
                    })
                }
                // Project grid elements link to a course list filtered by the project's pid.
                if (!dto.recommendProject.isNullOrEmpty()) {
                    val dynamic = dto.recommendProject!!.map {
                        ElementBean(it.title).apply {
                            imageUrl = it.icon
                            skipUrl =
                                "syririx://syririx.com/live/activity/CourseListActivity?projectKey=${it.pid}"
                        }
                    }
                    floorList.add(FloorBean("home", list = dynamic.toMutableList()).apply {
                        keyValue = "GridHon4"
                    })
                }
                if (!dto.freeKe.isNullOrEmpty()) {
                    // Each course section adds two floors: a Title floor with a left label and a
                    // right "more" element, followed by its priceCourse floor of cards.
                    floorList.add(
                        FloorBean(
                            "home",
                            "限时畅学",
                            list = mutableListOf(
                                ElementBean("time").apply {
                                    keyValue = "left"
                                },
                                ElementBean("查看更多").apply {
                                    keyValue = "right"
                                })
                        ).apply { keyValue = "Title" }
                    )
                    val dynamic = dto.freeKe!!.map {
                        // Marks each item as free before storing it as extend, so the object
                        // attached to the card reports it as free.
                        it.isFree = 1
                        // The second and third constructor arguments are keshi and price converted
                        // to strings.
                        ElementBean(it.title, it.keshi.toString(), it.price.toString()).apply {
                            imageUrl = it.cover
                            extend = it
                            skipUrl =
                                "syririx://syririx.com/live/activity/CourseDetailsActivity?vid=${it.kid}"
                        }
                    }
                    floorList.add(FloorBean("home", list = dynamic.toMutableList()).apply {
                        keyValue = "priceCourse"
                    })
                }
                if (!dto.recommendKe.isNullOrEmpty()) {
                    floorList.add(
                        FloorBean(
                            "home",
                            "热门课程",
                            list = mutableListOf(
                                ElementBean("hot").apply {
                                    keyValue = "left"
                                },
                                ElementBean("查看更多").apply {
                                    keyValue = "right"
                                })
                        ).apply { keyValue = "Title" }
                    )
                    val dynamic = dto.recommendKe!!.map {
                        ElementBean(it.title, it.keshi.toString(), it.price.toString()).apply {
                            imageUrl = it.cover
                            extend = it
                            skipUrl =
                                "syririx://syririx.com/live/activity/CourseDetailsActivity?vid=${it.kid}"
                        }
                    }
                    floorList.add(FloorBean("home", list = dynamic.toMutableList()).apply {
                        keyValue = "priceCourse"
                    })
                }
                // Publishes the page data and raw dto before navigating, so the home activity can
                // read them when it starts.
                homeModel.pageData.value = PageBean("home", "home", null, floorList)
                homeModel.startData.value = dto
                liveProvider?.enterRoom(4)
                RouteManager.navigate("/dynamicpage/activity/DynamicHomeActivity")
            }
        }
    }
    override fun onStop() {
        super.onStop()
        // Finishes whenever the screen is hidden, so once home opens this screen leaves the back
        // stack.
        finish()
    }
}
