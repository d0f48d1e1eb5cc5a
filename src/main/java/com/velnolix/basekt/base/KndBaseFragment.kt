/*
 * Fragment base holding a layout id set by subclasses and a nullable root view.
 */
package com.velnolix.basekt.base

import android.view.View
import androidx.fragment.app.Fragment

abstract class KndBaseFragment : Fragment() {

    protected abstract val layoutId: Int
    protected var rootView: View? = null
}
