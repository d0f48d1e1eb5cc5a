/*
 * Base presenter that wraps its view in a SoftReference-backed proxy, the same way BaseMvpModel
 * wraps its presenter, and creates its model by reflection. attach must run before detach, and
 * detach releases the model first, then the view.
 */
package com.velnolix.common.activity.mvp

import com.velnolix.basekt.base.BaseIView
import java.lang.ref.SoftReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

abstract class BasePresenter<V : BaseIView, M : BaseMvpModel<*>> : IBasePresenter {
    private var mReferenceView: SoftReference<BaseIView>? = null
    var view: V? = null
        private set
    var model: M? = null
        private set

    override fun attach(view: BaseIView) {
        mReferenceView = SoftReference(view)
        val proxy = Proxy.newProxyInstance(
            view.javaClass.classLoader,
            view.javaClass.interfaces
        ) { proxy, method, args ->
            if (mReferenceView == null || mReferenceView!!.get() == null) {
                return@newProxyInstance null
            }
            if (args == null) {
                method.invoke(
                    mReferenceView!!.get()
                )
            } else {
                method.invoke(
                    mReferenceView!!.get(),
                    *args
                )
            }
        }

        this.view = proxy as? V

        // 获取 Model 的 Class 对象
        val type = javaClass.genericSuperclass as ParameterizedType?
        if (type != null) {
            val arguments = type.actualTypeArguments
            try {
                // A failure to build the model is only printed and leaves model null. On success
                // the model is attached to this presenter itself.
                this.model = (arguments[1] as Class<*>).newInstance() as M?
                model!!.attach(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun detach() {
        if (model != null) {
            model!!.detach()
            model = null
        }

        mReferenceView!!.clear()
        mReferenceView = null
    }
}
