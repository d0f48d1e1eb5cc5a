/*
 * Implements every IApplication lifecycle callback as a no-op. The companion's lazy instance
 * creates one shared ModuleApp on first access, although the public constructor can still create
 * others.
 */
package com.syririx.live

import android.content.Context
import android.content.res.Configuration
import com.velnolix.startup.application.IApplication

open class ModuleApp : IApplication {
    companion object {

        val instance by lazy {
            ModuleApp()
        }
    }

    override fun attachBaseContext(context: Context) {

    }

    override fun onCreate() {

    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
