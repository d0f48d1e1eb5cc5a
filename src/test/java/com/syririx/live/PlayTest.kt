/*
 * Robolectric tests of playback with the Jzvd player against a StandInServer: resuming from saved
 * progress, the order of study reports, and the VideoPlayActivity screen with and without its
 * extra. runUntil wraps waitUntil in an assertion. playInDetails opens course 101's details, waits
 * for the course, taps play and then calls playing. No window is drawn under Robolectric, so
 * playing hands the player its surface and waits for the playing state. stopServer releases every
 * player before shutting the server down, so no playback runs into the next test.
 */
package com.syririx.live

import android.content.Intent
import android.graphics.SurfaceTexture
import cn.jzvd.Jzvd
import com.syririx.live.activity.CourseDetailsActivity
import com.syririx.live.activity.VideoPlayActivity
import com.syririx.live.bean.PlayAuthBean
import com.syririx.live.database.bean.Study
import com.syririx.live.database.provideStudyDao
import com.syririx.live.repository.LiveRepository
import com.syririx.login.activity.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import standin.nextStartedActivity
import standin.waitUntil
import com.syririx.login.startTheApp
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class PlayTest {
    private val server = StandInServer()

    @Before
    fun startApp() = startTheApp(server)

    @After
    fun stopServer() {
        Jzvd.releaseAllVideos()
        server.shutdown()
    }

    /** Lets the app go on (main looper, requests, the player's timeline: step ms a try) until done(). */
    private fun runUntil(tries: Int = 200, step: Long = 50, done: () -> Boolean) = assertTrue(waitUntil(tries, step, done))

    /** The course 101 details, with 立即播放 tapped. */
    private fun playInDetails(): ActivityController<CourseDetailsActivity> {
        val details = Robolectric.buildActivity(CourseDetailsActivity::class.java, Intent().putExtra("vid", "101")).setup()
        val activity = details.get()
        // Play is tapped only after the course has loaded into the view model.
        runUntil { activity.mViewModel.courseLiveData.value != null }
        activity.mDataBind.tvTwo.performClick()
        playing(activity.mDataBind.videoView)
        return details
    }

    /** Gives the player its surface (as a drawn window would) and waits for it to play. */
    private fun playing(video: Jzvd) {
        // The texture view exists only once the player has been set up.
        runUntil { video.textureView != null }
        // Calls the listener directly with a SurfaceTexture of size 16 by 9, as the framework
        // would once a window is drawn.
        video.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 16, 9)
        runUntil { video.state == Jzvd.STATE_PLAYING }
    }

    @Test
    fun aPlayResumesWhereTheLastStopped() {
        val first = playInDetails()
        val player = first.get().mDataBind.videoView
        runUntil { player.currentPositionWhenPlaying >= 6500 }
        // saved while playing (every 3 s)
        assertTrue(runBlocking { LiveRepository.getVideoByVid(10001)!!.progress } >= 3000)
        // Destroying the details page ends the first play.
        first.pause().stop().destroy()
        val again = playInDetails().get().mDataBind.videoView
        // at once where the first play stopped, not after playing 6.5 s
        runUntil(10) { again.currentPositionWhenPlaying >= 6500 }
    }

    @Test
    fun studyRecordsAreReportedAtStartBeforeANewPlayOnCompletionAndOnLeaving() {
        // a record left from an earlier run of the app
        runBlocking { LiveRepository.provideStudyDao().insertStudy(Study(kid = 101, vid = 10001, begin = "2026-12-01 08:00:00")) }
        nextStartedActivity(Robolectric.buildActivity(StartActivity::class.java).setup().get(), 60)
        runUntil { server.studyReports.any { it.reportType == 4 } }
        val details = playInDetails()
        details.get().mDataBind.tvTwo.performClick()
        runUntil { server.studyReports.any { it.reportType == 3 } }
        // Steps of 1 s, up to 200 s, give the video time to play through to completion.
        runUntil(step = 1000) { server.studyReports.any { it.reportType == 1 } }
        // Leaving the page is what sends type 2.
        details.pause().stop().destroy()
        runUntil { server.studyReports.any { it.reportType == 2 } }
        // distinct keeps the order of first appearance, so the reports must first arrive as 4,
        // then 3, 1 and 2.
        assertEquals(listOf(4, 3, 1, 2), server.studyReports.map { it.reportType }.distinct())
        // (type 4 may also carry records that other tests left)
        assertTrue(server.studyReports.filter { it.reportType != 4 }.all { it.kid == 101L && it.vid == 10001L && it.begin.isNotEmpty() })
    }

    @Test
    fun theStandAlonePlayerPlaysTheVideoOfItsExtraAndClosesWithoutOne() {
        // Without a "video" extra, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(VideoPlayActivity::class.java).setup().get().isFinishing)
        val intent = Intent().putExtra("video", PlayAuthBean(id = 10001))
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get().mDataBind.videoView
        playing(player)
        assertEquals(65536L, player.duration)
    }
}
