/*
 * Holds the settings a request call fills in: suspend request, status code, loading text, error
 * handler and tag.
 */
package com.velnolix.common.ext

import kotlinx.coroutines.CoroutineScope

class HttpRequestDsl {
    var status: Int = 0
    var request: suspend CoroutineScope.() -> Unit = {}
    var loadingMessage: String = "请求网络中..."
    var onError: ((Throwable) -> Unit) ?=null
    var tag: String = "mmp"

}
