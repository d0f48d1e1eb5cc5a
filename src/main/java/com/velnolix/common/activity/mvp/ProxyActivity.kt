/*
 * ProxyImpl specialised to a BaseIView host, such as MvpActivity.
 */
package com.velnolix.common.activity.mvp

import com.velnolix.basekt.base.BaseIView

class ProxyActivity<V : BaseIView>(view: V) : ProxyImpl(view)
