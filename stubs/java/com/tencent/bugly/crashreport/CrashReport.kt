// Stand-in for Tencent Bugly's CrashReport: the real SDK is served but sends crash data to its maker's
// servers, which no run here may reach, so this one reports nowhere.
package com.tencent.bugly.crashreport

import android.content.Context
import android.util.Log

object CrashReport {

    /** Logs that crash reporting would start for [appId]; nothing is collected or sent. */
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
        Log.i("CrashReport", "crash reporting is off in this build (app id $appId, debug $isDebug)")
    }
}
