/*
 * Presenter side of the MVP contract: bound to a view, later released.
 */
package com.velnolix.common.activity.mvp

import com.velnolix.basekt.base.BaseIView

interface IBasePresenter {
    fun attach(view: BaseIView)
    fun detach()
}
