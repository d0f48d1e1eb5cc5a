/*
 * Robolectric tests that run the app from the start screen to the home and dynamic pages against a
 * fresh server for each test. They cover the privacy dialog, the start advert, the update prompt,
 * the floor adapters, route links and web page loading. homeController goes through StartActivity,
 * because the home is built from the intent the start screen starts. open() calls the route
 * manager directly and reads the intent the application last started. Dialog counts accumulate
 * within a test, so several assertions count dialogs shown so far, not dialogs on screen.
 */
package com.syririx.dynamicpage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.syririx.dynamicpage.activity.DynamicActivity
import com.syririx.dynamicpage.activity.HomeActivity
import com.syririx.dynamicpage.activity.WebActivity
import com.syririx.dynamicpage.adapter.BannerAdapter
import com.syririx.dynamicpage.adapter.GridHon4Adapter
import com.syririx.dynamicpage.adapter.PriceCourseAdapter
import com.syririx.dynamicpage.adapter.TitleAdapter
import com.syririx.dynamicpage.fragment.DynamicFragment
import com.syririx.live.activity.CourseListActivity
import com.syririx.login.activity.LoginActivity
import com.syririx.dynamicpage.utils.AdvertisingUtil
import com.syririx.login.activity.StartActivity
import com.syririx.tongguan.R
import com.youth.banner.Banner
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.util.SpUtils
import com.velnolix.common.bean.UserInfo
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.common.update.forceUpdatePage
import com.velnolix.common.viewmodel.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import standin.nextStartedActivity
import standin.waitUntil
import com.syririx.login.startServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Each test instance gets its own server, handed to startServer before the test and shut down
     * after it.
     */
    private val server = StandInServer()

    @Before
    fun startServer() {
        startServer(server)
    }

    @After
    fun stopServer() {
        // The login is cleared first, so a token set in one test cannot reach the next.
        LoginManager.clearLoginInfo()
        server.shutdown()
    }

    /** The app's way to the home: the start screen, then the activity it opens. */
    private fun homeController(): ActivityController<HomeActivity> {
        // The start screen is fully set up, and the intent it starts next becomes the home's
        // intent, so the home follows the real start flow.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        return Robolectric.buildActivity(HomeActivity::class.java, nextStartedActivity(start, 60)).setup()
    }

    private fun home() = homeController().get()

    /** Opens link as a floor's tap does; the intent of the activity it starts. */
    private fun open(link: String): Intent {
        // The !! fails at once when initRoutes has not run.
        DynamicRouteManager.instance!!.route(link, null)
        // The intent is taken from the application's shadow, and taking it removes it from the
        // queue, so a later read sees only newer starts.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * Depth-first search of a view tree for the first WebView, so a whole dialog or window can be
     * searched.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Lets the app go on until done() holds, for at most 5 s. */
    private fun await(done: () -> Boolean) = waitUntil(100, done = done)

    @Test
    fun firstRunAsksForThePrivacyAgreement() {
        // A first run has no stored privacy answer, so the latest dialog is the agreement, whose
        // WebView loads the privacy page of the configured server.
        val home = home()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("${MyUrl.server}/pages/privacy.html", shadowOf(webView(dialog.findViewById(R.id.ll_web))).lastLoadedUrl)
        dialog.findViewById<Button>(R.id.btn_neg).performClick()
        // The default of true means this passes only if false was actually stored.
        assertFalse(SpUtils.mmkv!!.decodeBool("privacy", true))
        assertTrue(home.isFinishing)
    }

    @Test
    fun agreeingShowsTheStartAdvertThenChecksForUpdates() {
        home()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_pos).performClick()
        // The default of false again proves that the value was written.
        assertTrue(SpUtils.mmkv!!.decodeBool("privacy", false))
        // The !! fails the test if accepting did not produce the advert dialog.
        val advert = AdvertisingUtil.advertDialog!!
        assertTrue(advert.isShowing)
        advert.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(advert.isShowing)
        // The view model comes from the application's provider, the same instance the home uses,
        // so its flag shows the update check began once the advert closed.
        val homeModel = (RuntimeEnvironment.getApplication() as BaseApplication).getAppViewModelProvider()[HomeViewModel::class.java]
        assertTrue(homeModel.isCheckUpdate)

        // a configuration without advert: the next start shows no dialog and checks at once
        server.data.startAdvert = null
        homeModel.isCheckUpdate = false
        home()
        // The first start showed the privacy and advert dialogs, so a count still at two means the
        // second home added none.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertTrue(homeModel.isCheckUpdate)
    }

    @Test
    fun aNewerVersionAsksToUpdateTheSameVersionDoesNot() {
        // Storing the privacy answer up front skips the agreement dialog. forceUpdatePage is
        // cleared so the wait below sees only this start's check.
        SpUtils.putBoolean("privacy", true)
        forceUpdatePage = null
        val controller = homeController()
        // agreed before: no privacy dialog, the advert at once
        assertEquals(listOf(AdvertisingUtil.advertDialog), ShadowDialog.getShownDialogs())
        AdvertisingUtil.advertDialog!!.findViewById<View>(R.id.iv_close).performClick()
        // The wait ends when the parsed response sets the global. A count of one (the advert)
        // shows the same version asked for nothing.
        await { forceUpdatePage != null }
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // Adding forceUpdate to the server's android config, then pausing and resuming, makes the
        // home check again. The test expects that check to show the update dialog.
        server.data.android.addProperty("forceUpdate", "2")
        controller.pause().resume()
        await { ShadowDialog.getShownDialogs().size == 2 }
        // The positive button is expected to leave the app through an ACTION_VIEW intent for the
        // update page on the configured server.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_pos).performClick()
        val web = nextStartedActivity(controller.get(), 20)!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(Uri.parse("${MyUrl.server}/pages/update.html"), web.data)
        // back in the app it asks again; 退出 closes it
        controller.pause().resume()
        await { ShadowDialog.getShownDialogs().size == 3 }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_neg).performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun theHomeTabShowsTheFloorsAndATapOpensItsLink() {
        val home = home()
        // The home tab's list uses a vlayout DelegateAdapter with one sub-adapter per floor that
        // has an adapter.
        val fragment = home.supportFragmentManager.fragments.first { it is DynamicFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.base_recyclerView)
        // Adapter positions run across every sub-adapter, so the grid's second cell is at position
        // 2 only because the banner floor takes one position.
        val floors = list.adapter as DelegateAdapter
        // the tab bar's floor (homeTable) has no floor adapter and is left out
        assertEquals(listOf(BannerAdapter::class.java, GridHon4Adapter::class.java, TitleAdapter::class.java,
            PriceCourseAdapter::class.java, TitleAdapter::class.java, PriceCourseAdapter::class.java),
            (0 until floors.adaptersCount).map { floors.findAdapterByIndex(it).javaClass })
        // the second classify of the grid (after the banner) opens its course list
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = nextStartedActivity(home, 20)!!
        assertEquals(CourseListActivity::class.java.name, intent.component?.className)
        // The tapped cell's link carries its classify key, 1,11, into the course list's projectKey
        // extra.
        assertEquals("1,11", intent.getStringExtra("projectKey"))
        // the list made anew (new holders): the banner's new view shows its images too
        list.adapter = floors
        shadowOf(Looper.getMainLooper()).idle()
        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Banner<*, *>>(R.id.banner)
        // The banner floor's two images must reach the new view's banner, not only the first one
        // that was bound.
        assertEquals(2, banner.adapter?.realCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun aPageByItsIdShowsEveryKindOfFloorAnUnknownPageTheNetError() {
        // route puts the link's query into the intent, so pageId reaches DynamicActivity.
        val intent = open("syririx://syririx.com/dynamicpage/activity/DynamicActivity?pageId=floors")
        val page = Robolectric.buildActivity(DynamicActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.base_recyclerView)
        // a floor of each keyValue of the type table that the home lacks (netError aside), and one
        // (dayContent) that no adapter shows
        await { (list.adapter as DelegateAdapter).adaptersCount == 11 }
        shadowOf(Looper.getMainLooper()).idle()
        // The tall screen from the Config qualifiers lets every floor be laid out, so all 11
        // floors have a child view.
        assertEquals(11, list.childCount)

        // a link without its pageId opens nothing
        DynamicRouteManager.instance!!.route("syririx://syririx.com/dynamicpage/activity/DynamicActivity", null)
        // Without pageId the group's builder returns null, so route starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The same intent with pageId "none" asks for a page the server lacks. The test expects
        // the error page, whose reload view shows once the request fails.
        val missing = Robolectric.buildActivity(DynamicActivity::class.java, intent.putExtra("pageId", "none")).setup().get()
        await { missing.findViewById<View>(R.id.tv_reload) != null }
        assertTrue(missing.findViewById<View>(R.id.tv_reload).isShown)
    }

    @Test
    fun anHttpLinkOpensTheWebPageWithTheTokenAndAGuestGoesToLogin() {
        // the start configuration names the app's server
        nextStartedActivity(Robolectric.buildActivity(StartActivity::class.java).setup().get(), 60)
        // An http link goes to the web group's WebActivity route, with the link carried as myUrl.
        val intent = open("${MyUrl.server}/pages/help.html")
        val guest = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // Before any login the web screen is expected to start LoginActivity and finish itself.
        assertEquals(LoginActivity::class.java.name, nextStartedActivity(guest, 20)?.component?.className)
        assertTrue(guest.isFinishing)

        // Setting both the token and the user info makes the screen treat the user as logged in.
        // The token then appears on the loaded address as syhttoken.
        LoginManager.setToken("t1")
        LoginManager.setUserInfo(UserInfo("张同学", "t1"))
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertFalse(web.isFinishing)
        val page = webView(web.window.decorView)!!
        assertEquals("${MyUrl.server}/pages/help.html?syhttoken=t1", shadowOf(page).lastLoadedUrl)
        // script of a file page may read no other file and reach no other origin
        assertFalse(page.settings.allowFileAccessFromFileURLs)
        assertFalse(page.settings.allowUniversalAccessFromFileURLs)
        // a page of another host is opened without the token
        val other = Robolectric.buildActivity(WebActivity::class.java, open("http://other.example/help.html")).setup().get()
        // This host differs from MyUrl.server, so the address is expected to load unchanged.
        assertEquals("http://other.example/help.html", shadowOf(webView(other.window.decorView)).lastLoadedUrl)
    }
}
