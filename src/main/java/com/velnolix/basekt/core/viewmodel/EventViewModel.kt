/*
 * Holds one shared MessageEvent stream, as UnPeekLiveData, for observers of this view model.
 */
package com.velnolix.basekt.core.viewmodel

import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.entity.MessageEvent
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class EventViewModel : BaseViewModel() {
    val messageEvent = UnPeekLiveData<MessageEvent>()
}
