/*
 * Robolectric tests of SettingActivity for a logged-in user: its three rows (clearing the cache,
 * the privacy agreement and the current version) and logging out. Before each test the app is
 * started against a StandInServer and a test account logs in, so settings() opens the screen with
 * a session; the server is shut down after each test. Rows are tapped through their bound view
 * holders, and each started activity or toast is read back from Robolectric.
 */
package com.syririx.mine

import com.syririx.dynamicpage.activity.WebActivity
import com.syririx.live.InitDownLoad
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.repository.LiveRepository
import com.syririx.login.logIn
import com.syririx.login.startScreen
import com.syririx.login.startTheApp
import com.syririx.mine.activity.SettingActivity
import com.syririx.mine.adapter.SettingAdapter
import com.syririx.tongguan.R
import com.velnolix.basekt.util.SpUtils
import com.velnolix.common.bean.Download
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.nextStartedActivity
import standin.waitUntil
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val server = StandInServer()

    @Before
    fun startApp() {
        startTheApp(server)
        logIn("13800000001", "123456")
    }

    @After
    fun stopServer() = server.shutdown()

    private fun settings() = startScreen(SettingActivity::class.java)

    @Test
    fun theRowsClearTheCacheOpenTheAgreementAndCheckForAnUpdate() {
        val activity = settings()
        val rows = activity.mDataBind.rvContent
        // Only the version row carries a value, the version name; the other two rows have none.
        assertEquals(listOf("清除缓存" to null, "隐私协议" to null, "当前版本" to "1.0.0"),
            (rows.adapter as SettingAdapter).data.map { it.name to it.value })
        // The holder must already be bound and laid out; otherwise
        // findViewHolderForAdapterPosition gives null and the !! throws.
        fun tap(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // a download kept from an earlier run, restored at start; 清除缓存 deletes it
        runBlocking { LiveRepository.updateDownload(Download(vid = 10001, title = "1.1", status = Download.Status.Stop.ordinal)) }
        runBlocking { InitDownLoad().execute(RuntimeEnvironment.getApplication()) }
        // Each wait is followed by an assertion on the same state, so the test fails on that state
        // whatever waitUntil does when its bound runs out.
        waitUntil(100) { AliDownloadManager.stoppedList.isNotEmpty() }
        assertEquals(10001L, AliDownloadManager.stoppedList.single().vid)
        tap(0)
        // The clean-up goes through the live service, which must be set once row 0 has been
        // tapped; the record for vid 10001 goes away some time later, hence the wait before the
        // toast is checked.
        assertNotNull(activity.liveProvider)
        waitUntil(100) { runBlocking { LiveRepository.getDownloadByVid(10001) } == null }
        assertNull(runBlocking { LiveRepository.getDownloadByVid(10001) })
        assertEquals(activity.getString(R.string.mine_clean_storage_finish), ShadowToast.getTextOfLatestToast())
        tap(1)
        // Row 1 starts WebActivity with the page address in the myUrl extra, MyUrl.server plus
        // /pages/privacy.html, and the row name as its title.
        val agreement = nextStartedActivity(activity, 20)!!
        assertEquals(WebActivity::class.java.name, agreement.component?.className)
        assertEquals("${MyUrl.server}/pages/privacy.html", agreement.getStringExtra("myUrl"))
        assertEquals("隐私协议", agreement.getStringExtra("title"))
        // the server's forceUpdate is this app's versionCode 1
        tap(2)
        // The intent from this wait is discarded; waiting gives the update check time to answer
        // before the latest toast is read.
        nextStartedActivity(activity, 40)
        assertEquals(activity.getString(R.string.common_is_new_version), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutForgetsTheTokenAndTheUser() {
        val activity = settings()
        // Logging out finishes the screen, leaves the token as an empty string rather than null,
        // and removes the stored user from MMKV, so decodeString gives null.
        activity.mDataBind.tvLoginOut.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(LoginManager.isLoggedIn())
        assertEquals("", LoginManager.getToken())
        assertNull(SpUtils.mmkv!!.decodeString("user"))
    }
}
