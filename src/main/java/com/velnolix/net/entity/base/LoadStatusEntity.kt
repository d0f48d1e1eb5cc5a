package com.velnolix.net.entity.base

/**
 * A failed or empty request, as the screens show it.
 * @param requestCode the request's tag
 * @param loadingType how the request showed its loading (2: a LoadSir page, which then shows the error page)
 */
data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorCode: String,
    val errorMessage: String,
    val isLoadLottieView: Boolean = false,
    val loadingType: Int = 0,
    val isRefresh: Boolean = false,
)
