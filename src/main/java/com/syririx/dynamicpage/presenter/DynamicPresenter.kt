/*
 * Asks the view model for a page by id, and lets the model's InitDataCallback take the result.
 * Paging here does nothing beyond ending the view's load-more state.
 */
package com.syririx.dynamicpage.presenter

import com.syririx.dynamicpage.inter.DynamicContract
import com.syririx.dynamicpage.model.DynamicBaseModel
import com.syririx.dynamicpage.model.DynamicModel

/**
 * Presenter of DynamicFragment: loads a page by its pageId when the fragment has none preset.
 */
class DynamicPresenter : DynamicBasePresenter<DynamicContract.IView, DynamicModel>(),
    DynamicContract.IPresenter {

    var currentPage = 1

    fun init(pageId: String) {
        currentPage = 1
        // model!! throws when no model is bound. currentPage is reset to 1 before every load.
        viewModel.getPageMessage(pageId, DynamicBaseModel.InitDataCallback(model!!))
    }

    /**
     * A page comes whole in one message, so there is never a next page.
     */
    fun loadMoreData() {
        view?.finishLoadMore()
    }

    override fun netError() {
        view?.netError()
    }
}
