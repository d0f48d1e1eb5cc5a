/*
 * Supplies LoadSir with the error-state layout, base_layout_error, to show.
 */
package com.velnolix.basekt.state

import com.kingja.loadsir.callback.Callback
import com.syririx.tongguan.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_error
}
