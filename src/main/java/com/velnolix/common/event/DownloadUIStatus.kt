package com.velnolix.common.event

/**
 * 是否已下载
 */
data class DownloadUIStatus(var isDownloaded: Boolean = true)
