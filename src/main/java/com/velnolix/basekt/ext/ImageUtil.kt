/*
 * Loads images into an ImageView through Glide, with optional bitmap transformations, a request
 * listener and request headers. The member loadImage is the central path. It drops the request
 * when the URL is null or empty and skips a null view. Without headers it loads the String URL
 * directly. With headers it wraps the URL and the headers in a GlideUrl and passes it to
 * loadGlideUrl. The ImageView extensions wrap a single transformation in an array and delegate to
 * loadImage.
 */
package com.velnolix.basekt.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.velnolix.basekt.base.appContext

/**
 * Reads through the application context's resources, so it can be called without an Activity.
 */
fun getResColor(@ColorRes id: Int): Int = appContext.resources.getColor(id)


/**
 * 加载Glide图片
 *
 * @param view 图片控件
 * @param url 图片地址
 * @param transformation 图片效果集合
 * @param listener 图片加载回调
 */
fun loadGlideUrl(view: ImageView?, url: GlideUrl?, vararg transformation: Transformation<Bitmap>, listener: RequestListener<Drawable>? = null) {
    // The view is asserted non-null here. The calls in this file pass the receiver of view?.run,
    // so they never pass null.
    Glide.with(view!!.context)
        .asDrawable()
        .load(url)
        .transform(*transformation)
        .listener(listener)
        .into(view)
}


/**
 * 加载图片Url
 *
 * @param view 图片控件
 * @param imageUrl 图片地址
 * @param transformations 图片效果集合
 * @param listener 图片加载回调
 * @param headers 请求头
 */
@JvmOverloads
fun loadImage(
    view: ImageView?, imageUrl: String?,
    transformations: Array<Transformation<Bitmap>>? = null,
    listener: RequestListener<Drawable>? = null,
    headers: Map<String, String>? = null
) {
    // Nothing is requested for a null or empty URL, so the view keeps whatever it was already
    // showing.
    if (imageUrl.isNullOrEmpty()) return
    view?.run {
        // Both null and an empty map take the plain String load. For example, headers = emptyMap()
        // never builds a GlideUrl.
        if (headers.isNullOrEmpty()) {
            if (transformations != null) {
                //设置了效果传播模式
                Glide.with(context).asDrawable().load(imageUrl)
                    .transform(*transformations)
                    .listener(listener)
                    .into(this)
            } else {
                //未设置效果传播模式
                Glide.with(context).asDrawable().load(imageUrl)
                    .listener(listener)
                    .into(this)
            }
        } else {
            // Each map entry becomes one header on the LazyHeaders, which the GlideUrl carries
            // with the request.
            val builder = LazyHeaders.Builder()
            headers.onEach {
                builder.addHeader(it.key, it.value)
            }
            val myGlideUrl = GlideUrl(imageUrl, builder.build())
            if (transformations != null) {
                //设置了效果传播模式
                loadGlideUrl(this, myGlideUrl, *transformations, listener = listener)
            } else {
                //未设置效果传播模式
                loadGlideUrl(this, myGlideUrl, listener = listener)
            }
        }
    }
}


/**
 * 加载单个效果的图片Url，默认带referer请求头
 *
 * @param imageUrl 图片地址
 * @param transformation 图片效果
 * @param listener 图片加载回调
 * @param headers 请求头
 */
fun ImageView?.loadTransformedImage(
    imageUrl: String?,
    transformation: Transformation<Bitmap>,
    listener: RequestListener<Drawable>? = null,
    headers: Map<String, String>? = mapOf("referer" to "http://media.example")
) {
    // The default headers hold a referer entry, so the load goes through the GlideUrl branch of
    // loadImage. Passing null or an empty map gives the plain load instead.
    this?.let {
        loadImage(it, imageUrl, arrayOf(transformation), listener, headers)
    }
}

/**
 * 加载图片Url，可带一个图片效果
 */
fun ImageView?.loadImage(
    imageUrl: String?,
    transformation: Transformation<Bitmap>? = null,
    listener: RequestListener<Drawable>? = null
) = loadImage(this, imageUrl, transformation?.let { arrayOf(it) }, listener)
