package com.syririx.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val server = StandInServer()

    @Before
    fun startServer() {
        MyUrl.server = server.start().removeSuffix("/")
    }

    @After
    fun stopServer() = server.shutdown()

    /** Runs the main looper until the app starts an activity, as long as its requests take. */
    private fun nextActivity(activity: Activity): Intent? {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            (shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
                ?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theStartConfigurationBuildsTheHomeFloorsThenOpensTheHome() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, nextActivity(activity)?.component?.className)
        val floors = activity.homeModel.pageData.value!!.floorDtoList!!
        assertEquals(listOf("homeTable", "banner", "GridHon4", "Title", "priceCourse", "Title", "priceCourse"),
            floors.map { it.keyValue })
        assertEquals(listOf("限时畅学", "热门课程"), floors.filter { it.keyValue == "Title" }.map { it.floorName })
        assertEquals("${MyUrl.server}/schoolKeList", MyUrl.endpoints["COURSE_LIST"])
        // the live service that StartActivity hands the old study records to (enterRoom(4))
        assertNotNull(activity.liveProvider)
    }

    @Test
    fun withoutAConfigurationTheAppStaysOnTheStartScreen() {
        server.shutdown()
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertNull(nextActivity(activity))
        assertNull(activity.homeModel.pageData.value)
    }
}
