/*
 * Startup task named MMKV whose execute initializes MMKV storage with the Application; anchor()
 * always returns true.
 */
package com.syririx.login

import android.app.Application
import com.velnolix.startup.task.InitTask
import com.tencent.mmkv.MMKV

class InitMMKV : InitTask {
    override fun name(): String {
        return "MMKV"
    }

    override fun anchor(): Boolean {
        return true
    }

    override suspend fun execute(application: Application) {
        MMKV.initialize(application)
    }
}
