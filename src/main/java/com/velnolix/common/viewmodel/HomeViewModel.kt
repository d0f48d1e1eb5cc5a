/*
 * Plain holders with no logic. Screens observe the two LiveData and read or set the flag.
 */
package com.velnolix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnolix.common.bean.PageBean
import com.velnolix.common.bean.StartDto

/**
 * App-wide: the home page's floors and the start configuration they were built from.
 */
class HomeViewModel : ViewModel() {
    val pageData = MutableLiveData<PageBean>()
    val startData = MutableLiveData<StartDto>()
    /**
     * The home sets this flag once it has started the update check; nothing in this class resets
     * it.
     */
    var isCheckUpdate = false
}
