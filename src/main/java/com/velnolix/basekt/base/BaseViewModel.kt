/*
 * Base view model that exposes UI-state signals for loading dialogs and for empty, error,
 * load-status and success views. The holder and each KndUnPeekLiveData in it are created lazily on
 * first access.
 */
package com.velnolix.basekt.base

import androidx.lifecycle.ViewModel
import com.velnolix.basekt.core.livedata.KndUnPeekLiveData
import com.velnolix.net.entity.base.LoadStatusEntity
import com.velnolix.net.entity.base.LoadingDialogEntity

open class BaseViewModel : ViewModel() {
    //视图状态管理
    val loadingChange by lazy { UiLoadingChange()}


    inner class UiLoadingChange {
        val loading by lazy { KndUnPeekLiveData<LoadingDialogEntity>() }
        val showEmpty by lazy { KndUnPeekLiveData<LoadStatusEntity>() }
        val showError by lazy { KndUnPeekLiveData<LoadStatusEntity>() }
        val showLoadStatus by lazy { KndUnPeekLiveData<LoadStatusEntity>() }
        val showSuccess by lazy { KndUnPeekLiveData<Boolean>() }
    }
}
