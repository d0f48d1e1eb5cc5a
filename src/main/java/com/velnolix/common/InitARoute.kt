package com.velnolix.common

import android.app.Application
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
    // Must run before any route lookup or navigation through ARouter.
    ARouter.init(application)
    XLog.d("RouteManager", "init")
  }
}
