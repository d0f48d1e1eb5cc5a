/*
 * Holds force-update settings and button entries, and every field may be null.
 */
package com.velnolix.common.bean

data class AppDto(
        val forceUpdate: String? = null,
        val forceUpdateAndroidUrl: String? = null,
        val forceUpdateAndroidPage: String? = null,
        val myButton: List<MineButton>? = null
)
