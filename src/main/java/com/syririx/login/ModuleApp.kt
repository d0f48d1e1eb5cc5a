/*
 * Implements every IApplication lifecycle callback with an empty body, so the open class can be
 * subclassed to override only the needed ones. The companion hands out one lazily created
 * instance, built on first access.
 */
package com.syririx.login

import android.content.Context
import android.content.res.Configuration
import com.velnolix.startup.application.IApplication

open class ModuleApp : IApplication {

    override fun onCreate() {
    }

    override fun onTerminate() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }


    override fun onTrimMemory(level: Int) {

    }


    override fun onLowMemory() {

    }

    override fun attachBaseContext(context: Context) {
    }


    companion object {
        val instance: ModuleApp by lazy { ModuleApp() }

    }


}
