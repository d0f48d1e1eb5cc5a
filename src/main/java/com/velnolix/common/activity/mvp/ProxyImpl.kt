/*
 * Lets a view get its presenters without creating them. bindPresenter fills every field marked
 * @InjectPresenter on the view's class and all its superclasses, and records each presenter.
 * unbindPresenter then detaches those same presenters, so it must come after bindPresenter.
 */
package com.velnolix.common.activity.mvp

import com.velnolix.basekt.base.BaseIView

/**
 * Creates the view's @InjectPresenter fields, attaches each presenter to the view, and detaches
 * them on unbind.
 */
open class ProxyImpl(private val view: BaseIView) : IProxy {
    private val presenters = mutableListOf<IBasePresenter>()

    override fun bindPresenter() {
        var type: Class<*>? = view.javaClass
        // Walks up to Object, so fields declared private in base classes are filled as well.
        while (type != null) {
            type.declaredFields.filter { it.isAnnotationPresent(InjectPresenter::class.java) }.forEach { field ->
                val presenter = field.type.getDeclaredConstructor().newInstance() as IBasePresenter
                field.isAccessible = true
                field.set(view, presenter)
                presenter.attach(view)
                presenters.add(presenter)
            }
            type = type.superclass
        }
    }

    override fun unbindPresenter() {
        presenters.forEach { it.detach() }
        // After this a new bindPresenter starts from an empty list.
        presenters.clear()
    }
}
