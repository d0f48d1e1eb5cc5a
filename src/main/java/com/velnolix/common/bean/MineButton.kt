/*
 * Describes one button: nullable title, icon and skipUrl, and a mustLogin flag defaulting to
 * false.
 */
package com.velnolix.common.bean

data class MineButton(
        var title: String? = null,
        var icon: String? = null,
        var skipUrl: String? = null,
        var mustLogin: Boolean = false
)
