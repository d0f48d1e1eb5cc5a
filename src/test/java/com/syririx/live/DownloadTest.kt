/*
 * Robolectric tests that drive the course details page, the download tab and AliDownloadManager
 * against a StandInServer, then check the saved download records and files. Before each test,
 * startApp registers free space for the download directory and starts the app. After each test,
 * stopServer shuts the server down and resets to a new install, so no download record carries
 * over. The helpers chain together: details waits for a course's node list, downloadIn enters
 * download mode and ticks videos through tapVideo, and row lays out a list so slideOpen can swipe
 * a row. Every check polls through waitUntil, because downloads finish on other threads.
 */
package com.syririx.live

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.source.VidAuth
import com.syririx.dynamicpage.activity.HomeActivity
import com.syririx.live.activity.CourseDetailsActivity
import com.syririx.live.bean.VideoNode
import com.syririx.live.fragment.DownloadFragment
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.repository.LiveRepository
import com.syririx.live.view.jiaozi.pop.VideoEpisodePopup
import com.syririx.login.logIn
import com.syririx.login.newInstall
import com.syririx.login.startTheApp
import com.syririx.tongguan.R
import com.velnolix.common.bean.Download
import com.velnolix.common.net.MyUrl
import com.velnolix.common.view.leftslide.LeftSlideView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.nextStartedActivity
import standin.waitUntil
import java.io.File
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in
     * startApp and shut down in stopServer.
     */
    private val server = StandInServer()

    @Before
    fun startApp() {
        // 1 GB free where the downloads are saved
        ShadowStatFs.registerStats(AliDownloadManager.downloadDir, 262144, 262144, 262144)
        // Starts the server, resets to a new install, then runs StartActivity until it starts its
        // next screen.
        startTheApp(server)
    }

    @After
    fun stopServer() {
        server.shutdown()
        // the database outlives the test's application: no download is left for the next test
        newInstall()
    }

    /**
     * Opens the details page of course kid, which is passed as the string extra "vid". It fails
     * the test if the node list is still empty when waitUntil gives up.
     */
    private fun details(kid: Long): CourseDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity::class.java).putExtra("vid", "$kid")
        return Robolectric.buildActivity(CourseDetailsActivity::class.java, intent).setup().get()
            .also { activity -> assertTrue(waitUntil { activity.nodeAdapter.data.isNotEmpty() }) }
    }

    private fun tapVideo(activity: CourseDetailsActivity, vid: Long) {
        // The vid must be in the loaded list. Otherwise position is -1 and the view holder lookup
        // below fails on the !!.
        val position = activity.nodeAdapter.data.indexOfFirst { it is VideoNode && it.video.vid == vid }
        val list = activity.nodeAdapter.recyclerView
        list.scrollToPosition(position)
        // Scrolling only queues a layout. Idling the main looper runs it, so the holder for
        // position exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Download mode, the videos checked, then 立即下载. */
    private fun downloadIn(activity: CourseDetailsActivity, vararg vids: Long) {
        activity.findViewById<View>(R.id.tv_one).performClick()
        vids.forEach { tapVideo(activity, it) }
        // Confirming only starts the downloads and nothing here waits for them, so callers poll
        // the records afterwards.
        activity.findViewById<View>(R.id.tv_two).performClick()
    }

    /** The row at position, laid out now, without running the main looper. */
    private fun row(list: RecyclerView, position: Int): View {
        // Measures and lays out synchronously at the list's current size. This creates holders for
        // the current adapter data even when a queued layout has not yet run on the looper, which
        // the polling conditions rely on.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Swipes the row left: it slides open and shows its delete button. */
    private fun slideOpen(row: View): View {
        val slide = row.findViewById<LeftSlideView>(R.id.ls_root)
        // A drag from 90% of the width leftward to 10%, in the slide view's own coordinates with y
        // fixed at 10. For a width of 1000 the events land at 900, 600, 100 and 100, a drag of
        // 800.
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 0.1f, MotionEvent.ACTION_UP to 0.1f)
            .forEach { (action, x) -> slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slide.width * x, 10f, 0)) }
        // A positive scrollX means the view stayed open after the finger lifted, not snapped back.
        assertTrue(slide.scrollX > 0)
        return row.findViewById(R.id.tv_delete)
    }

    /** Runs the main looper one task at a time until the download has started, then taps its row: stop. */
    private fun stopOnceStarted(downloading: RecyclerView, vid: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Runs queued tasks one at a time rather than idling, so the loop stops as soon as the
        // download appears in downloadingList, before it can complete. It gives up after 10 s and
        // taps anyway.
        val end = System.currentTimeMillis() + 10000
        while (AliDownloadManager.downloadingList.none { it.vid == vid } && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        // The downloading list's first row is taken to be this download. Tapping it while it runs
        // stops it.
        row(downloading, 0).performClick()
        assertTrue(waitUntil { download(vid)?.status == Download.Status.Stop.ordinal })
    }

    /**
     * Blocks the test thread on the repository read. A null result means no record exists for the
     * vid.
     */
    private fun download(vid: Long) = runBlocking { LiveRepository.getDownloadByVid(vid) }

    @Test
    fun checkedVideosAreDownloadedWithTheServersBytes() {
        logIn("13800000001", "123456")
        val activity = details(101)
        downloadIn(activity, 10004, 10005)
        // Both records must reach Complete and the course must be marked downloaded, all within
        // the same wait.
        assertTrue(waitUntil { listOf(10004L, 10005L).all { download(it)?.status == Download.Status.Complete.ordinal } &&
            runBlocking { LiveRepository.getCourseByKid(101) }?.download == true })
        for (vid in listOf(10004L, 10005L)) {
            // Each saved file must equal the server's media byte for byte, so a truncated or
            // swapped file fails.
            assertArrayEquals(server.mediaBytes(vid), File(download(vid)!!.path!!).readBytes())
        }
    }

    @Test
    fun aDownloadedVideoIsDeletedFromDetails() {
        logIn("13800000001", "123456")
        val activity = details(101)
        downloadIn(activity, 10003)
        // The position is taken from the current data and reused below, after the page has been
        // read again.
        val position = activity.nodeAdapter.data.indexOfFirst { it is VideoNode && it.video.vid == 10003L }
        // the page is read again when the download is prepared: the video's row can slide
        assertTrue(waitUntil { download(10003)?.status == Download.Status.Complete.ordinal &&
            row(activity.nodeAdapter.recyclerView, position).findViewById<LeftSlideView>(R.id.ls_root).needScroll })
        // The path is read while the record still exists, so the file's removal can be checked
        // after the record is gone.
        val file = File(download(10003)!!.path!!)
        slideOpen(row(activity.nodeAdapter.recyclerView, position)).performClick()
        // Deleting from details must remove both the record and the file.
        assertTrue(waitUntil { download(10003) == null && !file.exists() })
        // the course is read again: the video is no longer downloaded
        assertTrue(waitUntil { (activity.nodeAdapter.data[position] as VideoNode).video.downloadStatus == 0 })
        // read again twice, it still has each video once among its episodes
        activity.showPartSelector()
        // Robolectric keeps the latest popup shown, and it is cast to the episode popup that
        // showPartSelector opened.
        val episodes = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as VideoEpisodePopup
        // The count must still be 5 after the page has been read again twice. A video listed twice
        // would raise it.
        assertEquals(5, episodes.adapter.itemCount)
        // its timer would close it 5 s later, in whichever test runs then
        episodes.dismiss()
    }

    @Test
    fun theDownloadTabStopsRestartsAndDeletesDownloads() {
        logIn("13800000001", "123456")
        // two downloads stopped in an earlier run are restored at start; 10003 had saved part of its file
        runBlocking { LiveRepository.updateDownload(Download(vid = 10001, title = "1.1", size = 65536, status = Download.Status.Stop.ordinal)) }
        // Both records are written before InitDownLoad runs, as an earlier process would have left
        // them. The mp4 format matches the part file's extension.
        runBlocking { LiveRepository.updateDownload(Download(vid = 10003, title = "1.3", size = 50000, status = Download.Status.Stop.ordinal, format = "mp4")) }
        // The part file holds the first 1000 bytes of the server's media, so the video counts as
        // partly saved.
        val part = File(AliDownloadManager.downloadDir, "10003_0.mp4").apply { writeBytes(server.mediaBytes(10003).copyOf(1000)) }
        // InitDownLoad loads the stored downloads into AliDownloadManager, and the next wait
        // checks that both are back.
        runBlocking { InitDownLoad().execute(RuntimeEnvironment.getApplication()) }
        assertTrue(waitUntil { AliDownloadManager.allDownloads.size == 2 })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tab bar's third entry opens the download tab.
        home.findViewById<RecyclerView>(R.id.table_bar).let { row(it, 2).performClick() }
        // Runs the fragment transaction so the DownloadFragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tab is missing or was added twice.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single().requireView()
        // Each list is a wrapper whose inner RecyclerView has the id base_recyclerView, so the
        // inner one is looked up inside each wrapper.
        val downloading = tab.findViewById<View>(R.id.rv_downloading).findViewById<RecyclerView>(R.id.base_recyclerView)
        val downloaded = tab.findViewById<View>(R.id.rv_downloaded).findViewById<RecyclerView>(R.id.base_recyclerView)
        // the toolbar's right icon shows the downloading list
        home.findViewById<View>(R.id.base_vw_right_click).performClick()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.rv_downloading).visibility)

        // The first row is 10001, restored as stopped and shown as paused.
        assertEquals("已暂停", row(downloading, 0).findViewById<TextView>(R.id.tv_velocity).text.toString())
        // the unfinished one slides open and is deleted with its file
        assertEquals("1.3", row(downloading, 1).findViewById<TextView>(R.id.tv_name).text.toString())
        slideOpen(row(downloading, 1)).performClick()
        // Deleting an unfinished download must also remove its part file and leave one row.
        assertTrue(waitUntil { download(10003) == null && !part.exists() && downloading.adapter!!.itemCount == 1 })
        // a tap restarts it: it completes and leaves the list
        row(downloading, 0).performClick()
        // A completed download leaves the downloading list, so the count drops to 0.
        assertTrue(waitUntil { download(10001)?.status == Download.Status.Complete.ordinal && downloading.adapter!!.itemCount == 0 })
        assertArrayEquals(server.mediaBytes(10001), File(download(10001)!!.path!!).readBytes())
        // one begun from details is stopped by a tap, slides open and is deleted; its course is in the downloaded list
        val page = details(101)
        downloadIn(page, 10002)
        // Stopped before it can complete, so 10002 stays a stopped record in the downloading list.
        stopOnceStarted(downloading, 10002)
        // its records are written: details shows it as downloading
        assertTrue(waitUntil { page.nodeAdapter.data.any { it is VideoNode && it.video.vid == 10002L && it.video.downloadStatus != 0 } })
        slideOpen(row(downloading, 0)).performClick()
        // Only the course of the completed 10001 remains, as the single row of the downloaded
        // list.
        assertTrue(waitUntil { download(10002) == null && downloading.adapter!!.itemCount == 0 && downloaded.adapter!!.itemCount == 1 })
        row(downloaded, 0).performClick()
        // Tapping a downloaded course opens its details page, with the kid in the "vid" extra.
        assertEquals("101", nextStartedActivity(home, 20)?.getStringExtra("vid"))
        // back to the downloaded list; its row slides open: delete the course's downloads
        home.findViewById<View>(R.id.base_vw_back_click).performClick()
        // Back hides the downloading list as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, tab.findViewById<View>(R.id.rv_downloading).visibility)
        // The path of 10001 is read now, because deleting the course removes the record that holds
        // it.
        val file = File(download(10001)!!.path!!)
        slideOpen(row(downloaded, 0)).performClick()
        // Deleting a course from the downloaded list removes its downloads' records and files.
        assertTrue(waitUntil { download(10001) == null && !file.exists() && downloaded.adapter!!.itemCount == 0 })
    }

    @Test
    fun aDownloadWhoseTransferFailsIsRetriedWithANewAuth() {
        logIn("13800000001", "123456")
        // a waiting download whose play auth the server no longer honours: its transfer fails once started
        val download = Download(vid = 10001, title = "1.1", status = Download.Status.Wait.ordinal,
            vidAuth = VidAuth().apply { vid = "10001"; playAuth = "${MyUrl.server}/media/10001?auth=old" })
        AliDownloadManager.start(download)
        // start sets the status to Start before it returns, on the calling thread.
        assertEquals(Download.Status.Start.ordinal, download.status)
        // 3 s later it is retried with a new auth, and completes
        assertTrue(waitUntil { download.status == Download.Status.Complete.ordinal })
        // The path is set on the same Download object that was passed to start, so no repository
        // read is needed.
        assertArrayEquals(server.mediaBytes(10001), File(download.path!!).readBytes())
    }

    @Test
    fun aDownloadTheServerRefusesIsShownAsFailed() {
        // this user owns no course: the server refuses the download auth of a paid video
        logIn("13800000002", "abcdef")
        val activity = details(101)
        downloadIn(activity, 10002)
        // The server's refusal reaches the user as a toast.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "请先购买该课程" })
        // No record is kept for the refused video.
        assertNull(download(10002))
    }
}
