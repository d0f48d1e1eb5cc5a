/*
 * Robolectric tests of StartActivity against a StandInServer held per test instance, started
 * before each test and shut down after it, so every test sees a fresh server. With the server up,
 * the start configuration fills homeModel.pageData with the home floors in server order and stores
 * endpoint URLs under MyUrl.server, and HomeActivity is started. With the server down, nothing is
 * started and the page data stays null.
 */
package com.syririx.login

import com.syririx.dynamicpage.activity.HomeActivity
import com.syririx.login.activity.StartActivity
import com.velnolix.common.net.MyUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val server = StandInServer()

    @Before
    fun startServer() = startServer(server)

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun theStartConfigurationBuildsTheHomeFloorsThenOpensTheHome() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // nextStartedActivity gives null when no activity is started within its bound, as the
        // second test relies on; ?.component then yields null and this comparison fails.
        assertEquals(HomeActivity::class.java.name, nextStartedActivity(activity, 60)?.component?.className)
        val floors = activity.homeModel.pageData.value!!.floorDtoList!!
        assertEquals(listOf("homeTable", "banner", "GridHon4", "Title", "priceCourse", "Title", "priceCourse"),
            floors.map { it.keyValue })
        // The two Title floors carry the section names in the order they appear in the floor list.
        assertEquals(listOf("限时畅学", "热门课程"), floors.filter { it.keyValue == "Title" }.map { it.floorName })
        // Endpoint paths from the configuration are stored by key with MyUrl.server put in front,
        // e.g. COURSE_LIST becomes the server address plus /schoolKeList.
        assertEquals("${MyUrl.server}/schoolKeList", MyUrl.endpoints["COURSE_LIST"])
        // the live service that StartActivity hands the old study records to (enterRoom(4))
        assertNotNull(activity.liveProvider)
    }

    @Test
    fun withoutAConfigurationTheAppStaysOnTheStartScreen() {
        // Shutting the server down before the activity is built leaves the start request with no
        // answer, which is the no-configuration case.
        server.shutdown()
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertNull(nextStartedActivity(activity, 60))
        assertNull(activity.homeModel.pageData.value)
    }
}
