/*
 * Looks up a string resource through the application context, so no Activity is needed.
 */
package com.velnolix.basekt.ext

import androidx.annotation.StringRes
import com.velnolix.basekt.base.appContext

fun getResString(@StringRes id: Int): String = appContext.resources.getString(id)
