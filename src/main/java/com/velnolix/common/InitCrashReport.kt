/*
 * Startup task named "crash" that initializes Bugly crash reporting with a fixed app id and debug
 * mode off.
 */
package com.velnolix.common

import android.app.Application
import com.velnolix.startup.task.InitTask
import com.tencent.bugly.crashreport.CrashReport

class InitCrashReport : InitTask {
  override fun anchor(): Boolean = true
  override fun name(): String = "crash"

  override suspend fun execute(application: Application) {
    CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
  }
}
