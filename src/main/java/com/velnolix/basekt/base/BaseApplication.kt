/*
 * Sets up application-wide state when the process starts. It stores itself as the static instance
 * and creates its own ViewModelStore, so view models from it can outlive any single screen. It
 * then takes the shared EventViewModel from that store and configures toasts, LoadSir page states
 * and activity lifecycle callbacks. StartUp tasks run only when the current process name equals
 * the package name.
 */
package com.velnolix.basekt.base

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.velnolix.basekt.core.viewmodel.EventViewModel
import com.velnolix.basekt.listener.KtxActivityLifecycleCallbacks
import com.velnolix.basekt.state.EmptyCallback
import com.velnolix.basekt.state.ErrorCallback
import com.velnolix.basekt.state.LoadingCallback
import com.velnolix.startup.application.StartUpApplication
import com.velnolix.startup.task.StartUp

open class BaseApplication : StartUpApplication(), ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore
    private var appViewModelFactory: ViewModelProvider.Factory? = null

    companion object {
        lateinit var instance: BaseApplication private set

        lateinit var eventViewModel: EventViewModel private set
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Done at base-context attach, so classes in secondary dex files are available before
        // onCreate runs.
        MultiDex.install(this)
    }

    fun getAppViewModelProvider (): ViewModelProvider {
        // The factory is created on the first call and then reused, but each call still builds a
        // new ViewModelProvider over the same store.
        if (appViewModelFactory == null){
            appViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return ViewModelProvider(this, appViewModelFactory as ViewModelProvider.Factory)
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this

        // This must be set before the next line, because getAppViewModelProvider reads
        // viewModelStore, and an unset lateinit store would throw.
        mAppViewModelStore = ViewModelStore()
        eventViewModel = getAppViewModelProvider().get(EventViewModel::class.java)
        registerActivityLifecycleCallbacks(KtxActivityLifecycleCallbacks())
        ToastUtils.init(this)
        LoadSir.beginBuilder().addCallback(ErrorCallback()).addCallback(EmptyCallback())
            .addCallback(LoadingCallback()).setDefaultCallback(SuccessCallback::class.java).commit()

        when (com.velnolix.basekt.ext.getProcessName()) {
            packageName -> {//默认主进程
                StartUp(this)
                    .isDebug(false)
                    .start()
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }
}
