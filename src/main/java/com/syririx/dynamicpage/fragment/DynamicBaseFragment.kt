/*
 * Declares no members, narrowing MvpFragment into the common base for dynamic page fragments.
 */
package com.syririx.dynamicpage.fragment

import androidx.databinding.ViewDataBinding
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.common.fragment.mvp.MvpFragment

abstract class DynamicBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : MvpFragment<VM, DB>()
