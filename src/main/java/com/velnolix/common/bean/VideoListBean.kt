package com.velnolix.common.bean

/**
 * One video of a video list.
 */
data class VideoListBean(
    var cateId: String? = null,
    var coverUrl: String? = null,
    var creationTime: String? = null,
    var videoId: String? = null,
    var duration: Double? = null,
    var status: String? = null,
    var snapshots: Snapshots? = null,
    var description: String? = null,
    var title: String? = null,
)
