/*
 * A LoadSir Transport that finds tv_reload in the view it is given and sets a click listener on
 * it. The layout must contain that id.
 */
package com.velnolix.basekt.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.Transport
import com.syririx.tongguan.R

class LoadViewInitTransport : Transport {
    override fun order(context: Context, view: View) {
        view.findViewById<TextView>(R.id.tv_reload).setOnClickListener {
            // 没有可调用的重试回调
            throw NullPointerException()
        }
    }
}
