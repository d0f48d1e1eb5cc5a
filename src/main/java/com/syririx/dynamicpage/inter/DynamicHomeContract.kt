/*
 * Groups the home page contracts, where the view also receives an adapter together with a
 * tab-selection flag.
 */
package com.syririx.dynamicpage.inter

import com.syririx.dynamicpage.adapter.base.BaseDelegateAdapter

interface DynamicHomeContract {
    interface IView : IDynamicBaseView {
        fun updateAdapter(isSelectTab: Boolean, adapter: BaseDelegateAdapter<*>)
    }

    interface IModel : IDynamicBaseModel

    interface IPresenter : IDynamicBasePresenter
}
