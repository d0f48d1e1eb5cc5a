/*
 * Supplies LoadSir with the loading-state layout, base_layout_loading, to show.
 */
package com.velnolix.basekt.state

import com.kingja.loadsir.callback.Callback
import com.syririx.tongguan.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_loading
}
