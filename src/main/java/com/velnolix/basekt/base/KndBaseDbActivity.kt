/*
 * Builds the activity's data binding before the base class's onCreate runs. DB's class is read
 * from the subclass's generic superclass, its static inflate(LayoutInflater) is called
 * reflectively, and the binding's root is handed over as dataBindView.
 */
package com.velnolix.basekt.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity whose content is the data binding DB: it is inflated through DB's static
 * inflate(LayoutInflater) and shown in place of a layout id.
 */
abstract class KndBaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : KndBaseVmActivity<VM>() {
    lateinit var mDataBind: DB

    override val layoutId: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Index 1 is DB, as in KndBaseDbFragment.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        // Works only when the concrete activity names DB directly in its superclass; one more
        // generic layer breaks the ParameterizedType cast.
        mDataBind = type.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DB
        // Lets LiveData used in the layout follow this activity's lifecycle.
        mDataBind.lifecycleOwner = this
        // Set before super.onCreate, whose initStatusView shows dataBindView.
        dataBindView = mDataBind.root
        super.onCreate(savedInstanceState)
    }
}
