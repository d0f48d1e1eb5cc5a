/*
 * Adapts ProxyImpl for fragments, passing the given view straight to it.
 */
package com.velnolix.common.fragment.mvp

import com.velnolix.basekt.base.BaseIView
import com.velnolix.common.activity.mvp.ProxyImpl

class ProxyFragment<V : BaseIView>(view: V) : ProxyImpl(view)
