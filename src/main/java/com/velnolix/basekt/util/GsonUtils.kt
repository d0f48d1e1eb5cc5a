/*
 * Holds one Gson with default settings, created once and shared by every caller.
 */
package com.velnolix.basekt.util

import com.google.gson.Gson

object GsonUtils {
    @JvmStatic
    val gson: Gson = Gson()
}
