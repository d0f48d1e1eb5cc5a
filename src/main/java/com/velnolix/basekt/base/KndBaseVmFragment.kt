/*
 * Fragment base that creates a fragment-scoped ViewModel and routes its loading, empty, error and
 * success LiveData to the loading dialog, a toast or the LoadSir states in loadService. onAttach
 * captures the host activity, onCreateView registers with EventBus and returns the view, and
 * onViewCreated creates the ViewModel, calls initView, attaches the observers, then runs
 * initObserver and onRequestSuccess. The observers are bound to viewLifecycleOwner, so each new
 * view gets one fresh set.
 */
package com.velnolix.basekt.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.velnolix.basekt.entity.MessageEvent
import com.velnolix.basekt.ext.dismissLoadingExt
import com.velnolix.basekt.ext.getVmClazz
import com.velnolix.basekt.ext.logInfo
import com.velnolix.basekt.ext.showEmpty
import com.velnolix.basekt.ext.showLoadingExt
import com.velnolix.basekt.ext.showToast
import com.velnolix.basekt.state.ErrorCallback
import com.velnolix.basekt.state.LoadingCallback
import com.velnolix.net.entity.base.LoadStatusEntity
import com.kingja.loadsir.core.LoadService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class KndBaseVmFragment<VM : BaseViewModel> : KndBaseFragment(), BaseIView {
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity

    /**
     * 初始化
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 请求错误
     */

    open fun onRequestError(it: LoadStatusEntity) {
        showToast(it.errorMessage)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again for the same instance when its view is rebuilt, and EventBus
        // throws on a second register, hence the check; onDestroy does the single unregister.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // 是否第一次加载
        pendingVisibleLoad = true
        javaClass.simpleName.logInfo()
        // A non-null rootView from the base class is returned as it is instead of being inflated
        // again.
        return rootView ?: inflater.inflate(layoutId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 是否第一次加载
    private var pendingVisibleLoad = true

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState == Lifecycle.State.STARTED && pendingVisibleLoad) {
            pendingVisibleLoad = false
            view?.post(Runnable {
                // 首次可见时无额外操作
            })
        }
    }

    var loadService: LoadService<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before initView, so initView can use mViewModel and set loadService before
        // the observers read it.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        mViewModel.loadingChange.let {
            it.loading.observe(viewLifecycleOwner, {
                when (it.loadingType) {
                    2 -> {
                        if (it.isShow) {
                            loadService?.showCallback(LoadingCallback::class.java)
                        }
                    }
                    1 -> {
                        if (it.isShow) {
                            showLoadingExt(it.loadingMessage)
                        } else {
                            dismissLoadingExt()
                        }
                    }
                    // Type 3 is handled here like type 1, with the shared loading dialog, rather
                    // than through custom hooks.
                    3 -> {
                        if (it.isShow) {
                            showLoadingExt(it.loadingMessage)
                        } else {
                            dismissLoadingExt()
                        }
                    }
                }
            })
            //这里指的是显示空布局
            it.showEmpty.observe(viewLifecycleOwner, {
                loadService?.showEmpty()
            })
            // Every error reaches onRequestError, which shows a toast by default; only type 2 also
            // switches the page to ErrorCallback.
            it.showError.observe(viewLifecycleOwner, {
                if (it.loadingType == 2) {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
                onRequestError(it)
            })

            //显示全局成功
            it.showSuccess.observe(viewLifecycleOwner, {
                loadService?.showSuccess()
            })
        }
        initObserver()
        onRequestSuccess()
    }

    /**
     * 加载页面错误- 重试
     */
    open fun onLoadRetry() {

    }

    /**
     * 请求数据成功
     */
    open fun onRequestSuccess() {

    }

    open fun initObserver() {

    }

    /**
     * EventBus 通用消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {

    }
}
