/*
 * Application class that adds nothing to BaseApplication's behavior.
 */
package com.syririx.login

import com.velnolix.basekt.base.BaseApplication

class LApplication : BaseApplication() {
}
