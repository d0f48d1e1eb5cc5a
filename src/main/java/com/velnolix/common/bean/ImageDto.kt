/*
 * Holds one image entry: an id defaulting to 0, plus nullable img and skipUrl strings.
 */
package com.velnolix.common.bean

data class ImageDto(
        var id: Long = 0,
        var img: String? = null,
        var skipUrl: String? = null
)
