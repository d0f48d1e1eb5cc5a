/*
 * Registers a view with the default LoadSir and shows the success state at once. It then hooks the
 * error layout's reload button to the host's onLoadRetry. The LoadService is stored on the
 * activity or fragment, so later calls such as showEmpty can switch its state.
 */
package com.velnolix.basekt.ext

import android.view.View
import android.widget.TextView
import com.velnolix.basekt.base.KndBaseVmActivity
import com.velnolix.basekt.base.KndBaseVmFragment
import com.velnolix.basekt.state.EmptyCallback
import com.velnolix.basekt.state.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.syririx.tongguan.R

fun KndBaseVmActivity<*>.setupActivityLoadSir(view: View) {
    val loadService = LoadSir.getDefault()
        .register(view)
    loadService.showSuccess()
    // The Transport receives the error callback's view. R.id.tv_reload must be in that layout for
    // the listener to be set.
    loadService.setCallBack(ErrorCallback::class.java) { context, errorView ->
        errorView.findViewById<TextView>(R.id.tv_reload).setOnClickListener {
            onLoadRetry()
        }
    }
    this.loadService = loadService
}

fun KndBaseVmFragment<*>.setupFragmentLoadSir(view: View) {
    val loadService = LoadSir.getDefault()
        .register(view)
    loadService.showSuccess()
    loadService.setCallBack(ErrorCallback::class.java) { context, errorView ->
        errorView.findViewById<TextView>(R.id.tv_reload).setOnClickListener {
            onLoadRetry()
        }
    }
    this.loadService = loadService
}

/**
 * A null service does nothing, so this can be called before a LoadService has been stored.
 */
fun LoadService<*>?.showEmpty() {
    this?.showCallback(EmptyCallback::class.java)
}
