/*
 * Adapts a no-argument callback to SmartRefreshLayout's load-more event, ending the load-more as
 * successful before invoking the callback.
 */
package com.velnolix.basekt.widget

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

internal class LoadMoreListener(private val action: () -> Unit) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (refreshLayout as SmartRefreshLayout).finishLoadMore(true)
        action()
    }
}
