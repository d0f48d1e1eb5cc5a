package com.velnolix.net.entity.base

/**
 * Shows or hides a request's loading: loadingType 1 a dialog, 2 a LoadSir page, 3 the screen's own.
 */
data class LoadingDialogEntity(
    val loadingType: Int,
    val loadingMessage: String,
    val isShow: Boolean,
    val requestCode: String,
)
