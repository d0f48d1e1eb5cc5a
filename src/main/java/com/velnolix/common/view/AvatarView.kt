/*
 * A round avatar that shows either an image loaded from a URL or one or two initials taken from a
 * name, with an optional background overlay for the modifiable state. The setters only store state
 * and request a layout. onLayout then stretches every child over the whole view and applies that
 * state, so visibility and image loading are refreshed on each layout pass. If the image fails to
 * load, the initials are shown instead.
 */
package com.velnolix.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velnolix.basekt.ext.loadImage
import com.syririx.tongguan.R
import java.util.Locale
import java.util.regex.Pattern

/**
 * 头像 自定义view
 */
class AvatarView : RelativeLayout {
    private var imageUrl: String? = null
    private var name: String? = null
    private var modifiable: Boolean = false
    private var textSize: Float = 0F
    private lateinit var nameView: TextView
    private lateinit var iconView: ImageView
    private lateinit var backgroundView: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }


    private fun initViews(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // The styled attributes are read only when attrs is non-null; otherwise textSize stays
            // 0F.
            val typedArray = context.obtainStyledAttributes(attrs, com.velnolix.common.R.styleable.AvatarView)
            // 50f is used when avatarTextSize is unset.
            textSize = typedArray.getDimension(com.velnolix.common.R.styleable.AvatarView_avatarTextSize, 50f)
            typedArray.recycle()
        }
        // Inflated with no parent, so the root layout params in the layout file are ignored;
        // onMeasure and onLayout size this child instead.
        val view = LayoutInflater.from(context).inflate(R.layout.common_avatar_view, null, false)
        nameView = view.findViewById<TextView>(R.id.tv_avatar_name).also {
            it.textSize = textSize
        }
        iconView = view.findViewById(R.id.iv_avatar_icon)
        backgroundView = view.findViewById(R.id.vw_avatar_bg)
        this.addView(view)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val count = this.childCount
        // every child fills the whole view
        for (i in 0 until count) {
            val view = getChildAt(i)
            view.layout(0, 0, this.measuredWidth, this.measuredHeight)
        }
        // Visibility and the image request are applied here, so each layout pass with a URL starts
        // a new image load.
        setModifiable()
        setNameOrImage()
    }

    private fun setModifiable() {
        backgroundView.visibility = if (modifiable) VISIBLE else INVISIBLE
    }

    private fun setNameOrImage() {
        // Branch order makes the URL win whenever it is non-empty. The initials are used directly
        // only when there is no URL. With neither set, the name view is shown with whatever text
        // it already holds.
        when {
            (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(name)) -> {
                nameView.text = avatarText(name)
                nameView.visibility = VISIBLE
                iconView.visibility = INVISIBLE
            }
            !TextUtils.isEmpty(imageUrl) -> {
                this.iconView.loadImage(this.imageUrl!!, CircleCrop(), listener = object : RequestListener<Drawable> {
                    // Returning false from either callback lets Glide go on with its normal
                    // handling of the target after the views are switched.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        nameView.text = avatarText(name)
                        nameView.visibility = VISIBLE
                        iconView.visibility = INVISIBLE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        nameView.visibility = INVISIBLE
                        iconView.visibility = VISIBLE
                        return false
                    }
                })
            }
            else -> {
                nameView.visibility = VISIBLE
                iconView.visibility = INVISIBLE
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = this.childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            // Each child gets the same measure specs as this view, matching the full-size layout
            // in onLayout.
            view.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        /**
         * 名称头像 首字
         */
        fun avatarText(text: String?): String {
            if (TextUtils.isEmpty(text)) {
                return ""
            }
            var result = ""
            val pattern = "[\u4e00-\u9fa5]"
            val matcher = Pattern.compile(pattern).matcher(text)
            if (matcher.find()) {
                result = matcher.group()
            }
            if (TextUtils.isEmpty(result)) {
                result = if (text!!.length <= 1) text.uppercase(Locale.getDefault()) else text.substring(0, 2).uppercase(Locale.getDefault())
            }
            return result
        }
    }

    /**
     * requestLayout is used rather than invalidate because the new state is applied only in
     * onLayout.
     */
    fun setModify(modifiable: Boolean) {
        this.modifiable = modifiable
        requestLayout()
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        requestLayout()
    }

    fun setName(name: String?) {
        this.name = name
        requestLayout()
    }
}
