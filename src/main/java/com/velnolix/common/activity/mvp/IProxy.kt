/*
 * Contract for binding a presenter to its host and later releasing it.
 */
package com.velnolix.common.activity.mvp

interface IProxy {
    fun bindPresenter()
    fun unbindPresenter()
}
