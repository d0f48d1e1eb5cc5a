/*
 * Base for sub-adapters whose items are FloorBean. Its constructors take the span count explicitly
 * or leave it at the default of -1.
 */
package com.syririx.dynamicpage.adapter.base

import androidx.annotation.LayoutRes
import com.velnolix.common.bean.FloorBean

abstract class FloorDelegateAdapter : BaseDelegateAdapter<FloorBean> {

    constructor(
        @LayoutRes layoutId: Int, spanCount: Int, type: String,
    ) : super(layoutId, spanCount, type)


    constructor(@LayoutRes layoutId: Int, type: String) : super(layoutId, type = type)

}
