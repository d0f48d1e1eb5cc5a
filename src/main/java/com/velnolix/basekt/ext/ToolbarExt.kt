/*
 * Sets a CustomToolBar's centre title, back icon and back click in one call, then returns the
 * toolbar so calls can chain.
 */
package com.velnolix.basekt.ext

import androidx.annotation.DrawableRes
import com.velnolix.basekt.widget.toolbar.CustomToolBar
import com.syririx.tongguan.R

//<editor-fold defaultstate="collapsed" desc="工具栏 扩展">

fun CustomToolBar.initBack(
    baseTitle: String? = "",
    @DrawableRes baseBackSrc: Int = R.drawable.base_ic_back,
    onBaseBackClick: (CustomToolBar.() -> Unit)
): CustomToolBar {
    setCenterTitle(baseTitle)
    baseBack.setBackgroundResource(baseBackSrc)
    // Inside this listener, this is the toolbar receiver, so the handler runs with the toolbar as
    // its receiver.
    baseBackClick.setOnClickListener { onBaseBackClick.invoke(this) }
    return this
}
//</editor-fold>
