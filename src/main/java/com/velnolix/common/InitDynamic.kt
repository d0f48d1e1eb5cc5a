/*
 * Startup task that initializes DynamicRouteManager once, after the "aroute" task: it hands the
 * manager the application, loads its routes and sets the shared isInit flag only on success.
 */
package com.velnolix.common

import android.app.Application
import android.util.Log
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.startup.task.InitTask

class InitDynamic : InitTask {
    override fun anchor(): Boolean = true
    override fun name(): String = "dynamic"

    override fun depends(): Array<String> = arrayOf("aroute")

    override suspend fun execute(application: Application) {
        if (!DynamicRouteManager.isInit) {
            DynamicRouteManager.application = application
            try {
                DynamicRouteManager.initRoutes()
                DynamicRouteManager.isInit = true
            } catch (e: Exception) {
                e.printStackTrace()
                // The flag stays false after a failure, so a later execute tries to load the
                // routes again.
                DynamicRouteManager.isInit = false
                Log.e("DynamicRouteManager", "\u521d\u59cb\u5316\u5931\u8d25!", e)
            }
        }
    }
}
