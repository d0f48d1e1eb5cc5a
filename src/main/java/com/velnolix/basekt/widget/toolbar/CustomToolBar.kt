/*
 * Builds a title bar by inflating a fixed layout into this FrameLayout and keeping its child views
 * in public lateinit fields. Both constructors run initView, so the fields are set before any
 * setter is called. Callers may also use the fields directly, for instance to attach click
 * listeners to the back or right-hand click areas. The setters only pass text and colors on to
 * those views.
 */
package com.velnolix.basekt.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnolix.basekt.ext.setInvisible
import com.syririx.tongguan.R

class CustomToolBar : FrameLayout {
    lateinit var toolBar : ConstraintLayout
    lateinit var toolBarTitle: TextView
    lateinit var baseBack: View
    lateinit var baseBackClick: View
    lateinit var baseVwLine: View
    lateinit var baseTvRight: TextView
    lateinit var baseRightClick: LinearLayout

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }
    fun initView(context: Context) {
        // Given this as parent, inflate attaches the layout and returns this FrameLayout, so the
        // lookups on root search the inflated children.
        val root = LayoutInflater.from(context).inflate(R.layout.base_toolbar_layout_custom,this)

        root.apply {
            toolBar = this.findViewById<ConstraintLayout>(R.id.base_cl_title)
            toolBarTitle = this.findViewById(R.id.base_tv_title)
            baseBack = this.findViewById(R.id.base_vw_back)
            baseBackClick = this.findViewById(R.id.base_vw_back_click)
            baseRightClick = this.findViewById(R.id.base_vw_right_click)
            baseTvRight = this.findViewById(R.id.base_tv_right)
            baseVwLine = this.findViewById(R.id.base_vw_line)
        }
    }

    fun setCenterTitle(title: String?){
        toolBarTitle.text = title
    }
    fun setCenterTitleColor(@ColorInt color : Int){
        toolBarTitle.setTextColor(color)
    }

    fun setToolbarBackground(@ColorInt color : Int){
        toolBar.setBackgroundColor(color)
    }

    fun setCenterTitle(@StringRes title: Int){
        toolBarTitle.setText(title)
    }

    /**
     * Hides the back icon and disables its separate click area, so that area's click listener no
     * longer fires.
     */
    fun hideBaseBack() {
        baseBack.setInvisible()
        baseBackClick.isEnabled = false
    }
}
