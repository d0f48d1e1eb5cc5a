/*
 * Adapts a no-argument callback to SmartRefreshLayout's refresh event, closing the refresh header
 * at once and then invoking the callback.
 */
package com.velnolix.basekt.widget

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(private val action: () -> Unit) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (refreshLayout as SmartRefreshLayout).finishRefresh()
        action()
    }
}
