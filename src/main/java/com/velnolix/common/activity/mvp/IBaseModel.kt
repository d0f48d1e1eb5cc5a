/*
 * Model side of the MVP contract: bound to a presenter, later released.
 */
package com.velnolix.common.activity.mvp

interface IBaseModel {
    fun attach(presenter: IBasePresenter)
    fun detach()
}
