package com.syririx.live

import android.content.Intent
import android.os.Looper
import com.syririx.live.activity.CourseDetailsActivity
import com.syririx.live.bean.VideoNode
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.repository.LiveRepository
import com.syririx.login.activity.StartActivity
import com.syririx.login.repository.LoginRepository
import com.velnolix.common.bean.Download
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import standin.StandInServer
import standin.nextStartedActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val server = StandInServer()

    @Before
    fun startServer() {
        MyUrl.server = server.start().removeSuffix("/")
        // endpoints hold the last run's addresses: back to their names, as at a fresh start
        MyUrl.endpoints.replaceAll { _, address -> address.substringAfterLast('/') }
        // 1 GB free where the downloads are saved
        ShadowStatFs.registerStats(AliDownloadManager.downloadDir, 262144, 262144, 262144)
        nextStartedActivity(Robolectric.buildActivity(StartActivity::class.java).setup().get(), 60)
    }

    @After
    fun stopServer() = server.shutdown()

    private fun logIn(mobile: String, passwd: String) =
        LoginManager.setToken(runBlocking { LoginRepository.loginAccount(mapOf("mobile" to mobile, "passwd" to passwd)).await() }.token)

    private fun until(check: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun details(kid: Long): CourseDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity::class.java).putExtra("vid", "$kid")
        return Robolectric.buildActivity(CourseDetailsActivity::class.java, intent).setup().get()
            .also { activity -> assertTrue(until { activity.nodeAdapter.data.isNotEmpty() }) }
    }

    private fun tapVideo(activity: CourseDetailsActivity, vid: Long) {
        val position = activity.nodeAdapter.data.indexOfFirst { it is VideoNode && it.video.vid == vid }
        val list = activity.nodeAdapter.recyclerView
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun download(vid: Long) = runBlocking { LiveRepository.getDownloadByVid(vid) }

    @Test
    fun checkedVideosAreDownloadedWithTheServersBytes() {
        logIn("13800000001", "123456")
        val activity = details(101)
        activity.findViewById<android.view.View>(com.syririx.tongguan.R.id.tv_one).performClick()
        tapVideo(activity, 10004)
        tapVideo(activity, 10005)
        activity.findViewById<android.view.View>(com.syririx.tongguan.R.id.tv_two).performClick()
        assertTrue(until { listOf(10004L, 10005L).all { download(it)?.status == Download.Status.Complete.ordinal } })
        for (vid in listOf(10004L, 10005L)) {
            assertArrayEquals(server.mediaBytes(vid), File(download(vid)!!.path!!).readBytes())
        }
        assertTrue(runBlocking { LiveRepository.getCourseByKid(101) }!!.download)
    }
}
