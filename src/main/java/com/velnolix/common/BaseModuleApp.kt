/*
 * Implements the application lifecycle callbacks for this module as a lazily created singleton.
 * Every callback is empty except onTerminate, which tears down RouteManager when the application
 * terminates.
 */
package com.velnolix.common

import android.content.Context
import android.content.res.Configuration
import com.velnolix.common.manager.RouteManager
import com.velnolix.startup.application.IApplication

class BaseModuleApp : IApplication {
    companion object {
        @JvmStatic
        val instance: Lazy<BaseModuleApp> = lazy { BaseModuleApp() }
    }

    override fun attachBaseContext(context: Context) {
    }

    override fun onCreate() {

    }

    override fun onTerminate() {
        RouteManager.destroy()
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
