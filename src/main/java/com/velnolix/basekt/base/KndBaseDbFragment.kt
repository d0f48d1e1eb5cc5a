/*
 * Fragment base that builds its view by reflection on the binding class. It reads the second type
 * argument of its generic superclass, calls that class's static inflate(LayoutInflater), and makes
 * the binding root the rootView before handing off to KndBaseVmFragment.
 */
package com.velnolix.basekt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Description: <包含了DataBinding的基类><br>
 */
abstract class KndBaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : KndBaseVmFragment<VM>() {
    protected lateinit var mDataBind: DB

    override val layoutId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This works only when the concrete subclass extends this class directly with concrete
        // type arguments. Otherwise a cast here fails.
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val method: Method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        mDataBind = method.invoke(null, layoutInflater) as DB
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        rootView = mDataBind.root
        mDataBind.lifecycleOwner = this
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
