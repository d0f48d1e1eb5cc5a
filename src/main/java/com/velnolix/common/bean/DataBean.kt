/*
 * Pairs a total count with a non-null list of video entries.
 */
package com.velnolix.common.bean

data class DataBean(
        var total: Int = 0,
        var videoList: List<VideoListBean>
)
