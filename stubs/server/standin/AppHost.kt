// Stand-in for the Android device that hosts the app: it runs the app in Robolectric against the
// stand-in server, as Android would from the launcher, and does the host's part and no more.
// Start command: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package standin

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.velnolix.common.net.MyUrl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppHost {

    @Test
    fun run() {
        ShadowLog.stream = System.out
        val server = StandInServer()
        MyUrl.server = server.start().removeSuffix("/")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Providers are created only after Robolectric has run the application's onCreate;
            // Android creates them before Application.onCreate.
            createProviders()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            var intent: Intent? = launcher.setClassName(app, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
            var step = 0
            // At most ten activities run, each only if the one before starts it within 100 waits
            // of 50 ms, and earlier ones stay resumed; Android has no such limits, and it pauses
            // and stops an activity that another one covers.
            while (intent != null && step < 10) {
                val activity = start(intent)
                intent = nextStartedActivity(activity)
                screenshot(activity, "${step++}-${activity.javaClass.simpleName}")
            }
        } finally {
            server.shutdown()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun screenshot(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppHost: ${activity.javaClass.name} -> $out")
    }
}

/** Creates each content provider that the manifest declares, as Android does when the app's process starts. */
@Suppress("UNCHECKED_CAST")
fun createProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/**
 * Lets the app go on (main looper and its background requests) until it starts another activity, for
 * at most tries times 50 ms; the activity's intent, or null.
 */
fun nextStartedActivity(activity: Activity, tries: Int = 100): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil(tries) { intent = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity; intent != null }
    return intent
}

/**
 * Lets the app go on (main looper, moved on step ms of its clock a try, and its background work) until
 * done() holds, for at most tries times 50 ms; whether it holds.
 */
fun waitUntil(tries: Int = 200, step: Long = 0, done: () -> Boolean): Boolean {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        if (done()) return true
        Thread.sleep(50)
    }
    return done()
}
