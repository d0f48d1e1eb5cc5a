/*
 * Tests the start-up task runner. Under Robolectric the manifest's application, a BaseApplication,
 * has already run its registered tasks before each test, so the first test only checks their
 * results. StartUp.sort orders InitTask objects so that each follows the tasks its depends()
 * names. It throws IllegalStateException when a named task is missing from the list or when two
 * tasks wait on each other.
 */
package com.velnolix.startup

import com.alibaba.android.arouter.launcher.ARouter
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.common.InitARoute
import com.velnolix.common.InitDynamic
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.startup.task.InitTask
import com.velnolix.startup.task.StartUp
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun theManifestsApplicationRunsItsRegisteredTasksAfterTheirDependencies() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        // InitDynamic depends on InitARoute: its routes are only set up once ARouter is ready.
        assertTrue(DynamicRouteManager.isInit)
        // A route built through DynamicRouteManager's instance is expected only after InitDynamic
        // has run at start.
        assertNotNull(DynamicRouteManager.instance?.build("/live/activity/MyCourseActivity"))
        assertNotNull(ARouter.getInstance())
    }

    @Test
    fun tasksAreOrderedAfterWhatTheyDependOn() {
        // The list gives InitDynamic first; sort moves InitARoute ahead of it, as the order of the
        // names shows.
        val order = StartUp.sort(listOf(InitDynamic(), InitARoute())).map { it.name() }
        assertEquals(listOf("aroute", "dynamic"), order)
    }

    @Test
    fun aMissingOrCircularDependencyStopsTheStart() {
        // InitDynamic alone names a dependency that is not in the list.
        assertThrows(IllegalStateException::class.java) { StartUp.sort(listOf(InitDynamic())) }
        // a depends on b and b on a, so neither can be placed first.
        val first = task("a", "b")
        val second = task("b", "a")
        assertThrows(IllegalStateException::class.java) { StartUp.sort(listOf(first, second)) }
    }

    /**
     * Builds a task with a name and dependencies; it is an anchor and its execute does nothing, so
     * only its name, anchor flag and dependencies are of use.
     */
    private fun task(name: String, vararg depends: String) = object : InitTask {
        override fun name() = name
        override fun anchor() = true
        override fun depends() = arrayOf(*depends)
        override suspend fun execute(application: Application) {}
    }
}
