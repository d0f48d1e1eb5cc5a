/*
 * Wraps RefreshLayout's load-more and pull-to-refresh listeners so callers can pass a plain
 * lambda, and the default lambda does nothing when triggered.
 */
package com.velnolix.basekt.ext

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 设置加载更多事件
 */
fun RefreshLayout.loadMore(loadMoreListener: () -> Unit = {}) {
    setOnLoadMoreListener {
        loadMoreListener.invoke()
    }
}

/**
 * 设置下拉刷新事件
 */
fun RefreshLayout.refresh(refreshListener: () -> Unit = {}) {
    setOnRefreshListener {
        refreshListener.invoke()
    }
}
