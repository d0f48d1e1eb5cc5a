/*
 * Holds a process-wide list of activities and finds the current process name by matching this
 * process's pid against the running processes that ActivityManager reports.
 */
package com.velnolix.basekt.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.velnolix.basekt.base.appContext
import java.util.LinkedList

val activityList = LinkedList<Activity>()

fun getProcessName(): String? {
    val pid = Process.myPid()
    val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (appProcess in activityManager.runningAppProcesses) {
        if (appProcess.pid == pid) {
            return appProcess.processName
        }
    }
    // Reached when no entry's pid matches, so callers must handle null.
    return null
}
