package com.velnolix.basekt.core.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveData that does not replay its last value to observers that start observing later.
 */
typealias KndUnPeekLiveData<T> = UnPeekLiveData<T>
