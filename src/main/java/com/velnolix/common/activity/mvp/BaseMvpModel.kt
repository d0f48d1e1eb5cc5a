/*
 * Base model that holds its presenter only through a SoftReference and exposes it as a dynamic
 * proxy. Calls made after detach, or after the presenter is collected, return null instead of
 * reaching it.
 */
package com.velnolix.common.activity.mvp

import java.lang.ref.SoftReference
import java.lang.reflect.Proxy

abstract class BaseMvpModel<T : IBasePresenter> : IBaseModel {
    private var mReferenceP: SoftReference<IBasePresenter>? = null

    var presenter: T? = null
        private set

    override fun attach(presenter: IBasePresenter) {
        mReferenceP = SoftReference(presenter)
        val proxy = Proxy.newProxyInstance(
            presenter.javaClass.classLoader,
            presenter.javaClass.interfaces
        ) { proxy, method, args ->
            if (mReferenceP == null || mReferenceP!!.get() == null) {
                return@newProxyInstance null
            }
            if (args == null) {
                method.invoke(
                    mReferenceP!!.get()
                )
            } else {
                method.invoke(
                    mReferenceP!!.get(),
                    *args
                )
            }
        }
        // The proxy implements only the interfaces the presenter's own class declares, so
        // presenter is null when T is not among them.
        this.presenter = proxy as? T
    }

    override fun detach() {
        mReferenceP!!.clear()
        mReferenceP = null
    }
}
