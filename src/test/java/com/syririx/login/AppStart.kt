/*
 * Helpers that put the shared test process into a known state against a StandInServer. startServer
 * points MyUrl at the server, resets to a new install and creates the manifest's providers.
 * startTheApp then runs StartActivity until it starts its next screen. logIn signs in through
 * LoginRepository directly, without the login screen, and startScreen opens an activity and idles
 * the main looper.
 */
package com.syririx.login

import com.syririx.live.database.AppDatabase
import com.syririx.login.activity.StartActivity
import com.syririx.login.bean.UserDto
import com.syririx.login.repository.LoginRepository
import com.velnolix.basekt.ext.beanToMap
import com.velnolix.basekt.util.SpUtils
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.net.MyUrl
import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.createProviders
import standin.nextStartedActivity
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A fresh process against the server, as the host starts it (the manifest's providers); endpoints and login
 * are process-wide, back to their names, logged out.
 */
fun startServer(server: StandInServer) {
    // The server's address is kept without a trailing slash.
    MyUrl.server = server.start().removeSuffix("/")
    newInstall()
    createProviders()
}

/** What a new install starts from (tests share one process): the default addresses, no login, an empty database. */
fun newInstall() {
    // Each endpoint is cut back to the part after its last slash, so full URLs set by an earlier
    // test lose their host. For example, a/b/login becomes login.
    MyUrl.endpoints.replaceAll { _, url -> url.substringAfterLast('/') }
    LoginManager.clearLoginInfo()
    LoginManager.oldPhone = ""
    // The tables are cleared on a new thread that is joined at once, since Room does not allow
    // clearAllTables on the main thread.
    thread { AppDatabase.getInstance().clearAllTables() }.join()
}

/** A fresh process, then the start configuration, as the app loads it first. */
fun startTheApp(server: StandInServer) {
    startServer(server)
    nextStartedActivity(Robolectric.buildActivity(StartActivity::class.java).setup().get(), 60)
}

/** Logs in at the server and keeps the user as LoginActivity does on success. */
@Suppress("UNCHECKED_CAST")
fun logIn(mobile: String, passwd: String) {
    // beanToMap turns the login DTO into the request map, and await blocks until the server
    // answers.
    val user = runBlocking { LoginRepository.loginAccount(beanToMap(UserDto(mobile, passwd)) as Map<String, String>).await() }
    LoginManager.setToken(user.token)
    SpUtils.put("user", user)
    LoginManager.setUserInfo(user)
}

/** Starts a screen as its route would and lets its bindings run (on the next frames). */
fun <A : Activity> startScreen(screen: Class<A>): A =
    Robolectric.buildActivity(screen).setup().get().also { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
