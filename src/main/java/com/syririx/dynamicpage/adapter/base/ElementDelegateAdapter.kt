/*
 * Fixes the item type to ElementBean and leaves the span count at its default of -1.
 */
package com.syririx.dynamicpage.adapter.base

import androidx.annotation.LayoutRes
import com.velnolix.common.bean.ElementBean

abstract class ElementDelegateAdapter(@LayoutRes layoutId: Int, type: String) :
    BaseDelegateAdapter<ElementBean>(layoutId, type = type)
