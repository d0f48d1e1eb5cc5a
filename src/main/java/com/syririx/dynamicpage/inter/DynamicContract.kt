/*
 * Groups view, model and presenter contracts; only the view adds a network-error callback.
 */
package com.syririx.dynamicpage.inter

interface DynamicContract {
    interface IView : IDynamicBaseView {
        fun netError()
    }

    interface IModel : IDynamicBaseModel {

    }

    interface IPresenter : IDynamicBasePresenter {

    }
}
