/*
 * Robolectric tests of the user center tab for a guest and for a logged-in user. Each test first
 * calls showUserCenter, which fills host and page; tap relies on both, clicking a row and
 * returning the next activity the host starts, or null. The app is started against a fresh
 * StandInServer before each test and the server is shut down after it.
 */
package com.syririx.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.syririx.live.activity.MyCourseActivity
import com.syririx.login.activity.LoginActivity
import com.syririx.login.logIn
import com.syririx.login.startTheApp
import com.syririx.mine.activity.SettingActivity
import com.syririx.mine.adapter.UserCenterAdapter
import com.syririx.mine.databinding.MineFragmentUserCenterBinding
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.nextStartedActivity
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserCenterFragmentTest {
    private val server = StandInServer()
    /**
     * Set only in showUserCenter; reading host or page before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var page: MineFragmentUserCenterBinding

    @Before
    fun startApp() = startTheApp(server)

    @After
    fun stopServer() = server.shutdown()

    /** The 我的 tab, built from its route as the home builds its tabs, in a host activity. */
    private fun showUserCenter() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The route must resolve to a Fragment, or the cast throws ClassCastException.
        val fragment = RouteManager.getInstance().build("/mine/fragment/UserCenterFragment").navigate() as Fragment
        // commitNow adds the fragment synchronously, so its view exists when getBinding reads it
        // below.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs main-thread work posted in the next 100 ms, so what the fragment posted while
        // starting has run before the tests read the page.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // getBinding gives the binding attached to the fragment's root view, or null when that
        // view was not inflated through data binding; the !! turns that into a failure here.
        page = DataBindingUtil.getBinding(fragment.requireView())!!
    }

    private fun tap(position: Int): Intent? {
        page.rvContent.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The wait is bounded, and null means no activity was started in that time.
        return nextStartedActivity(host.get(), 60)
    }

    @Test
    fun aGuestIsSentToLoginFromTheNameAndFromAMustLoginEntry() {
        showUserCenter()
        assertEquals("未登录,点击登录", page.tvName.text.toString())
        // The positions passed to tap follow this list: 0 is 我的课程 and 2 is 设置.
        assertEquals(listOf("我的课程", "帮助中心", "设置"), (page.rvContent.adapter as UserCenterAdapter).data.map { it.title })
        page.tvName.performClick()
        assertEquals(LoginActivity::class.java.name, nextStartedActivity(host.get(), 20)?.component?.className)
        // 我的课程 asks LOGIN_STATUS first: the server answers code 10, so the app opens the login
        assertEquals(LoginActivity::class.java.name, tap(0)?.component?.className)
        assertFalse(LoginManager.isLoggedIn())
    }

    @Test
    fun aUserSeesTheirNameAndOpensTheEntries() {
        showUserCenter()
        logIn("13800000001", "123456")
        // The host is paused and resumed so that the fragment reads the login made after it was
        // shown, before the name is checked.
        host.pause().resume()
        assertEquals("张同学", page.tvName.text.toString())
        val myCourses = tap(0)!!
        assertEquals(MyCourseActivity::class.java.name, myCourses.component?.className)
        // The started screen receives the entry's own title in the title extra.
        assertEquals("我的课程", myCourses.getStringExtra("title"))
        assertEquals(SettingActivity::class.java.name, tap(2)?.component?.className)
        // a session that the server no longer knows: code 10 clears the login and opens the login
        LoginManager.setToken("expired")
        assertEquals(LoginActivity::class.java.name, tap(0)?.component?.className)
        assertFalse(LoginManager.isLoggedIn())
    }
}
