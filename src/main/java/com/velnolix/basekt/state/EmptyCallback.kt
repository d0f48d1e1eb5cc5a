/*
 * Supplies LoadSir with the empty-state layout, base_layout_empty, to show.
 */
package com.velnolix.basekt.state

import com.kingja.loadsir.callback.Callback
import com.syririx.tongguan.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_empty
}
