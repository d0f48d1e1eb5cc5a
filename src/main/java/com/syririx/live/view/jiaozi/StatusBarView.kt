/*
 * Plain view used as the status bar tint rectangle.
 */
package com.syririx.live.view.jiaozi

import android.content.Context
import android.view.View

internal class StatusBarView(context: Context) : View(context)
