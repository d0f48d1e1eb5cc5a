/*
 * Lifecycle hook implementing IApplication, exposed as a lazily created singleton; every callback
 * is empty, so it does nothing at any stage.
 */
package com.syririx.mine

import android.content.Context
import android.content.res.Configuration

import com.velnolix.startup.application.IApplication

class ModuleApp : IApplication {
    companion object {
        /**
         * Creation is synchronized, so concurrent first accesses share one instance.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ModuleApp()
        }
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

    override fun attachBaseContext(context: Context) {
    }

}
