/*
 * Each method mirrors the Application callback of the same name and is called after the host's own
 * super call.
 */
package com.velnolix.startup.application

import android.content.Context
import android.content.res.Configuration

/**
 * Lifecycle hooks of a module; StartUpApplication forwards its own lifecycle to each registered one.
 */
interface IApplication {
    fun attachBaseContext(context: Context)
    fun onCreate()
    fun onTerminate()
    fun onLowMemory()
    fun onTrimMemory(level: Int)
    fun onConfigurationChanged(newConfig: Configuration)
}
