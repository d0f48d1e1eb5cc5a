/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.syririx.dynamicpage.viewmodel

import com.velnolix.basekt.base.BaseViewModel

class WebViewModel : BaseViewModel() {

}
