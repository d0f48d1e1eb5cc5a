/*
 * Null-tolerant visibility setters; a null view is skipped.
 */
package com.velnolix.basekt.ext

import android.view.View

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.setGone() {
    this?.visibility = View.GONE
}
