/*
 * Activity base that requires a layout id and holds an optional bound view.
 */
package com.velnolix.basekt.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class KndBaseActivity : AppCompatActivity() {

    var dataBindView: View? = null

    abstract val layoutId: Int
}
