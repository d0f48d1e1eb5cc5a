/*
 * Robolectric tests of the course screens. They cover paging and filtering the course list, a
 * failed load-more and its retry, the details screen merging server data with the local database,
 * and the logged-in user's courses. Each test starts the app against a fresh server, then stops
 * the server and resets the install. pull() dispatches synthetic drags to the refresh layout to
 * trigger its load-more and refresh.
 */
package com.syririx.live

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.syririx.live.activity.CourseDetailsActivity
import com.syririx.live.activity.CourseListActivity
import com.syririx.live.activity.MyCourseActivity
import com.syririx.live.bean.ChapterNode
import com.syririx.live.database.provideCourseDao
import com.syririx.live.database.provideDownloadDao
import com.syririx.live.repository.LiveRepository
import com.syririx.live.fragment.CourseFragment
import com.syririx.login.logIn
import com.syririx.login.newInstall
import com.syririx.login.startTheApp
import com.syririx.tongguan.R
import com.velnolix.basekt.widget.PullToRefreshRecyclerView
import com.velnolix.common.bean.Chapter
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Download
import com.velnolix.common.bean.Video
import com.velnolix.common.net.MyUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import standin.StandInServer
import standin.nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    /**
     * JUnit creates the class anew for each test, so every test has its own server.
     */
    private val server = StandInServer()

    // the start configuration (classifies, addresses) as the app loads it before any screen
    @Before
    fun startApp() = startTheApp(server)

    @After
    fun stopServer() {
        server.shutdown()
        // This runs after the server stops, so the next test begins from a new install state.
        newInstall()
    }

    /** Lets the app go on until done() holds, for at most 3 s. */
    private fun waitUntil(done: () -> Boolean) = assertTrue(standin.waitUntil(60, 100, done))

    /**
     * A finger pulls the list up (to load more) or down (to refresh): it drags over 80% of the layout's height,
     * in 10 moves 10 ms apart, to scroll the list to that end, then once more to pull the footer or header.
     */
    private fun pull(layout: View, list: RecyclerView, up: Boolean) {
        // Fractions of the layout's height: an up pull drags from 90% to 10%, a down pull the
        // other way.
        val (from, to) = if (up) 0.9f to 0.1f else 0.1f to 0.9f
        fun drag() {
            val start = SystemClock.uptimeMillis()
            // Every event shares start as its downTime and advances 10 ms per step, so the events
            // form one gesture. Example: step 5 of an up pull is at height × (0.9 + (0.1 − 0.9) ×
            // 5 / 10) = half the height.
            fun touch(action: Int, step: Int) = layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 10L * step, action,
                layout.width / 2f, layout.height * (from + (to - from) * step / 10), 0))
            touch(MotionEvent.ACTION_DOWN, 0)
            (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
            touch(MotionEvent.ACTION_UP, 10)
        }
        val direction = if (up) 1 else -1
        // If the list can still scroll that way, a first drag scrolls it, and the wait holds until
        // the list is at its end. Only then does the second drag pull past the end, so the header
        // or footer takes it.
        if (list.canScrollVertically(direction)) {
            drag()
            waitUntil { !list.canScrollVertically(direction) }
        }
        drag()
    }

    @Test
    fun coursesArePagedByClassifyUntilTheLastPage() {
        fun open(intent: Intent) = Robolectric.buildActivity(CourseListActivity::class.java, intent).setup().get()
        fun CourseListActivity.view() = supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single().requireView()
        fun View.courses() = requireViewById<PullToRefreshRecyclerView>(R.id.rv_content).mRecyclerView.adapter as BaseQuickAdapter<*, *>
        // from a floor's link: the courses of classify 1, all on one page
        val floor = open(Intent().putExtra("projectKey", "1")).view()
        // The load is asynchronous, so the wait compares ids until classify 1's six courses
        // arrive.
        waitUntil { floor.courses().data.map { (it as Course).kid } == listOf(101L, 102L, 104L, 105L, 106L, 107L) }
        // without a classify: all courses
        val activity = open(Intent())
        val view = activity.view()
        val content = view.requireViewById<PullToRefreshRecyclerView>(R.id.rv_content)
        val courses = view.courses()
        val refresh = content.smartRefreshLayout
        fun kids() = courses.data.map { (it as Course).kid }
        waitUntil { courses.data.size == 10 }
        fun footer() = refresh.refreshFooter!!.view.requireViewById<TextView>(R.id.srl_classics_title).text.toString()
        val noMore = activity.getString(R.string.srl_footer_nothing)
        // pulled up, twice with a pull down between: page 2 of 12 is the last one, then page 1 again
        repeat(2) {
            pull(refresh, content.mRecyclerView, up = true)
            // The pull up loads page 2 with the last two of 12. The footer then shows its no-more
            // text and the layout returns to idle.
            waitUntil { courses.data.size == 12 && footer() == noMore && refresh.state == RefreshState.None }
            assertEquals((101L..112L).toList(), kids())
            // A pull down reloads page 1 alone and has to reset the no-more footer, so the next
            // pull up loads page 2 again; the loop checks this twice.
            pull(refresh, content.mRecyclerView, up = false)
            waitUntil { courses.data.size == 10 && refresh.state == RefreshState.None }
            assertTrue(footer() != noMore)
        }
        // a tap opens the course's details
        content.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Item 0 is course 101, and the details screen receives its id as the vid extra.
        assertEquals("101", nextStartedActivity(activity, 20)?.getStringExtra("vid"))
        // sort 免费, then classify 2 (职业考试), then its child 22 (教师资格) that has no courses
        val classify = view.requireViewById<RecyclerView>(R.id.rv_classify)
        val sort = view.requireViewById<RecyclerView>(R.id.rv_sort)
        // The list binds after its data arrives, so the tap waits until the holder exists.
        fun tap(list: RecyclerView, position: Int) {
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // tv_sort and tv_classify switch what rv_classify offers, as the taps below use it.
        // rv_sort then holds the chosen classify's children.
        view.requireViewById<View>(R.id.tv_sort).performClick()
        tap(classify, 1)
        waitUntil { kids() == listOf(102L, 105L, 109L, 111L) }
        view.requireViewById<View>(R.id.tv_classify).performClick()
        tap(classify, 1)
        // Each filter narrows the one before, so the free courses of classify 2 leave only 109.
        waitUntil { kids() == listOf(109L) }
        tap(sort, 2)
        // The list must end empty and not keep the previous courses.
        waitUntil { courses.data.isEmpty() }
    }

    @Test
    fun aLoadMoreThatFailsAsksForTheSamePageAgainInAListMadeAnew() {
        val activity = Robolectric.buildActivity(CourseListActivity::class.java, Intent()).setup().get()
        // the list's view is made anew, as on the way back to a screen from the back stack
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single()
        // Detach and attach destroy and recreate the fragment's view while the fragment itself
        // survives. The list and adapter are new, but state kept outside the view goes on.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val content = fragment.requireView().requireViewById<PullToRefreshRecyclerView>(R.id.rv_content)
        val courses = content.mRecyclerView.adapter as BaseQuickAdapter<*, *>
        waitUntil { courses.data.size == 10 }
        // page 2 can't be had at first (an address the server doesn't serve): one message; the next pull asks for page 2 again
        val address = MyUrl.endpoints.getValue("COURSE_LIST")
        // getValue fails the test if the key is absent. Only the path changes, keeping the last
        // segment, and the original is restored after the failing pull.
        MyUrl.endpoints["COURSE_LIST"] = "${MyUrl.server}/none/${address.substringAfterLast('/')}"
        val toasts = ShadowToast.shownToastCount()
        pull(content.smartRefreshLayout, content.mRecyclerView, up = true)
        // The wait ends when a toast has appeared and the footer is idle. Exactly one toast must
        // show for the failure.
        waitUntil { ShadowToast.shownToastCount() > toasts && content.smartRefreshLayout.state == RefreshState.None }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        MyUrl.endpoints["COURSE_LIST"] = address
        pull(content.smartRefreshLayout, content.mRecyclerView, up = true)
        // The retry must ask for page 2 again, so the list grows to 101–112 in order, neither
        // repeating page 1 nor skipping ahead.
        waitUntil { courses.data.size >= 12 && content.smartRefreshLayout.state == RefreshState.None }
        assertEquals((101L..112L).toList(), courses.data.map { (it as Course).kid })
    }

    @Test
    fun detailsShowTheCourseFromTheServerWithTheLocalState() {
        // what the phone already holds: course 101 last watched at 10002, 10001 watched, 10003 downloaded
        runBlocking {
            // The local rows are written before the screen opens, so the first load can merge
            // them.
            LiveRepository.provideCourseDao().insertCourseVideo(Course(kid = 101, watchVid = 10002,
                chapterList = listOf(Chapter(cid = 1001, videoList = listOf(Video(vid = 10001, watched = true))))))
            LiveRepository.provideDownloadDao().insert(Download(vid = 10003, status = Download.Status.Complete.ordinal, path = "/sdcard/10003.mp4"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity::class.java).putExtra("vid", "101")
        val activity = Robolectric.buildActivity(CourseDetailsActivity::class.java, intent).setup().get()
        // The chapter adapter fills only after the course has loaded, which makes it the signal to
        // check.
        waitUntil { activity.nodeAdapter.data.isNotEmpty() }
        val view = activity.window.decorView
        // The price, old price, lesson count and synopsis come from the server's course 101.
        assertEquals("¥99.00", view.requireViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("¥199.00", view.requireViewById<TextView>(R.id.tv_old_price).text.toString())
        assertEquals("5课", view.requireViewById<TextView>(R.id.tv_nub).text.toString())
        assertEquals("从零开始学习 Kotlin 语言。", view.requireViewById<TextView>(R.id.tv_synopsis_value).text.toString().trim())
        // the list of chapters is the second tab
        view.requireViewById<View>(R.id.tv_tab_two).performClick()
        assertTrue(view.requireViewById<View>(R.id.rv_content).isShown)
        val course = activity.mViewModel.courseLiveData.value!!
        // The test expects watchVid 10002 from the local course row.
        assertEquals(10002L, course.watchVid)
        assertEquals(listOf(1001L, 1002L), activity.nodeAdapter.data.filterIsInstance<ChapterNode>().map { it.chapter.cid })
        val videos = course.chapterList!!.flatMap { it.videoList!! }
        assertEquals((10001L..10005L).toList(), videos.map { it.vid })
        // Only 10001 was marked watched in the local row, so only the first video is true.
        assertEquals(listOf(true, false, false, false, false), videos.map { it.watched })
        // Only the third video, 10003, has a local download row, so only it carries a non-zero
        // status, and its stored path becomes playPath.
        assertEquals(listOf(0, 0, 2, 0, 0), videos.map { it.downloadStatus })
        assertEquals("/sdcard/10003.mp4", videos[2].playPath)
    }

    @Test
    fun myCoursesListTheLoggedInUsersCourses() {
        // logIn runs before the screen is built, so the first request already belongs to that
        // user.
        logIn("13800000001", "123456")
        val activity = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        val list = activity.window.decorView.requireViewById<PullToRefreshRecyclerView>(R.id.rv_content).mRecyclerView
        waitUntil { activity.adapter.data.isNotEmpty() }
        // The user's courses are 101 and 103, so the tap on the second item must open the details
        // for 103.
        assertEquals(listOf(101L, 103L), activity.adapter.data.map { it.kid })
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("103", nextStartedActivity(activity, 20)?.getStringExtra("vid"))
    }
}
