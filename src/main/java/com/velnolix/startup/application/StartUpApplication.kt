/*
 * Each override first runs the Application's own behaviour and then calls the same hook on every
 * module, in list order.
 */
package com.velnolix.startup.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.velnolix.startup.task.StartUp

/**
 * Forwards the application lifecycle to the module applications registered in the manifest
 * (application meta-data whose value is "IApplication").
 */
open class StartUpApplication : Application() {

    /**
     * Created on first use, which is attachBaseContext after super has set the base context, so
     * packageManager already works there. registered sorts the meta-data keys, so the modules run
     * in the alphabetical order of their class names.
     */
    private val moduleApps: List<IApplication> by lazy {
        StartUp.registered(this, IApplication::class.java)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The modules receive the base context, not this application.
        moduleApps.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        moduleApps.forEach { it.onCreate() }
    }

    override fun onTerminate() {
        super.onTerminate()
        moduleApps.forEach { it.onTerminate() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        moduleApps.forEach { it.onLowMemory() }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        moduleApps.forEach { it.onTrimMemory(level) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        moduleApps.forEach { it.onConfigurationChanged(newConfig) }
    }
}
