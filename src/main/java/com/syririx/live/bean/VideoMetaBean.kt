/*
 * Nullable metadata strings for a video, of which only coverURL can be reassigned.
 */
package com.syririx.live.bean

data class VideoMetaBean(
    var coverURL: String? = null,
    val duration: String? = null,
    val status: String? = null,
    val title: String? = null,
    val videoId: String? = null
)
