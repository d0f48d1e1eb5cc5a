/*
 * Gives app fragments a shared base over KndBaseDbFragment, keeping its view-model and binding
 * type parameters.
 */
package com.velnolix.common.fragment

import androidx.databinding.ViewDataBinding

import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.base.KndBaseDbFragment

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : KndBaseDbFragment<VM, DB>()
