/*
 * Application subclass whose onCreate only defers to BaseApplication.
 */
package com.syririx.live

import com.velnolix.basekt.base.BaseApplication

class LApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
