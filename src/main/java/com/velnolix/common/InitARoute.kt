package com.velnolix.common

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.velnolix.basekt.util.XLog
import com.velnolix.startup.task.InitTask

class InitARoute : InitTask {
  override fun anchor(): Boolean = true
  /**
   * InitDynamic declares a dependency on this name, so renaming it breaks that dependency.
   */
  override fun name(): String = "aroute"

  override suspend fun execute(application: Application) {
    registerRouteTables(application)
    // Must run before any route lookup or navigation through ARouter.
    ARouter.init(application)
    XLog.d("RouteManager", "init")
  }

  /**
   * ARouter finds its route tables by scanning the dex files, or in its cache when that was written for
   * the installed version: the tables of this build are written there, as ARouter's build plugin would
   * register them.
   */
  private fun registerRouteTables(application: Application) {
    val info = application.packageManager.getPackageInfo(application.packageName, 0)
    val tables = listOf("Root", "Providers").flatMap { kind ->
      listOf("arouterapi", "dynamicpage", "live", "login", "mine").map { "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$it" }
    }.filter { runCatching { Class.forName(it) }.isSuccess }
    @Suppress("DEPRECATION")
    application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
      .putString("LAST_VERSION_NAME", info.versionName).putInt("LAST_VERSION_CODE", info.versionCode)
      .putStringSet("ROUTER_MAP", tables.toSet()).commit()
  }
}
