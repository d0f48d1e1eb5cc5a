package com.velnolix.common.manager

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils

import java.io.Serializable

class RouteManager {

    /**
     * 创建路由构建器
     */
    fun build(path: String): Build {
        // A blank path returns a Build with a null postcard, so its withParams and navigate do
        // nothing.
        val build = Build()
        if (path.isBlank()) {
            return build
        }
        val postcard = when {
            path.startsWith("syririx://") -> createPostcard(path)
            path.startsWith("http") || path.startsWith("https") -> {
                ARouter.getInstance().build("/dynamicpage/activity/WebActivity").withString("myUrl", path)
            }

            else -> ARouter.getInstance().build(path)
        }
        build.postcard = postcard
        return build
    }

    companion object {
        /**
         * The single instance is created on the first getInstance call, and lazy's default mode
         * synchronizes that creation.
         */
        private val instance: Lazy<RouteManager> = lazy {
            RouteManager()
        }

        fun getInstance() = instance.value

        private fun createPostcard(url: String): Postcard {
            val uri = Uri.parse(url)
            return ARouter.getInstance().build(uri)
        }

        /**
         * 按键值对依次写入参数，键必须为String
         */
        fun putParams(postcard: Postcard, vararg values: Any?): Postcard {
            // An odd count is rejected as a whole, so ("id", 5, "x") adds nothing to the postcard.
            if (values.size % 2 != 0) {
                return postcard
            }

            var i = 0
            while (i < values.size) {
                // A non-String key stops the loop, but pairs already written stay: ("a", 1, 2, 3)
                // keeps a=1.
                val key = values[i] as? String ?: return postcard
                val value = values[i + 1]

                // A null value skips only its own pair; the loop goes on to the next one.
                if (value != null) {
                    // The branches are tried in order, so a value that is both Parcelable and
                    // Serializable is sent through withParcelable.
                    when (value) {
                        is String -> postcard.withString(key, value)
                        is Int -> postcard.withInt(key, value)
                        is Boolean -> postcard.withBoolean(key, value)
                        is Float -> postcard.withFloat(key, value)
                        is Byte -> postcard.withByte(key, value)
                        is Char -> postcard.withChar(key, value)
                        is Double -> postcard.withDouble(key, value)
                        is Long -> postcard.withLong(key, value)
                        is Parcelable -> postcard.withParcelable(key, value)
                        is Serializable -> postcard.withSerializable(key, value)
                        is Bundle -> postcard.withBundle(key, value)
                        else -> postcard.withObject(key, value)
                    }
                }
                i += 2
            }
            return postcard
        }

        fun destroy() {
            ARouter.getInstance().destroy()
        }

        fun navigateWithParams(path: String, vararg params: Any?) {
            if (TextUtils.isEmpty(path)) return
            val postcard = when {
                // Parameters are added first, and navigation happens even if the list was rejected
                // wholly or in part.
                path.startsWith("syririx://") -> createPostcard(path).also { putParams(it, *params) }
                path.startsWith("http") || path.startsWith("https") -> {
                    ARouter.getInstance().build("/dynamicpage/activity/WebActivity").withString("myUrl", path)
                        .also { putParams(it, *params) }
                }

                else -> ARouter.getInstance().build(path).also { putParams(it, *params) }
            }
            postcard.navigation()
        }

        /**
         * 创建路由构建器
         */
        fun createBuild(path: String): Build {
            // Mirrors the instance build method, so the two must change together to keep routing
            // the same.
            val build = Build()
            if (path.isBlank()) {
                return build
            }
            val postcard = when {
                path.startsWith("syririx://") -> createPostcard(path)
                path.startsWith("http") || path.startsWith("https") -> {
                    ARouter.getInstance().build("/dynamicpage/activity/WebActivity").withString("myUrl", path)
                }

                else -> ARouter.getInstance().build(path)
            }
            build.postcard = postcard
            return build
        }

        fun navigate(url: String?) {
            // Null and blank urls are ignored, and the result of navigation is discarded.
            if (url.isNullOrBlank()) return
            when {
                url.startsWith("syririx://") -> createPostcard(url).navigation()
                url.startsWith("http") || url.startsWith("https") -> {
                    ARouter.getInstance().build("/dynamicpage/activity/WebActivity").withString("myUrl", url)
                        .navigation()
                }

                else -> ARouter.getInstance().build(url).navigation()
            }
        }
    }

    /**
     * 路由构建器类
     */
    class Build {
        var postcard: Postcard? = null

        /**
         * 添加参数
         */
        fun withParams(vararg params: Any?): Build {
            postcard?.let {
                putParams(it, *params)
                postcard = it
            }
            return this
        }

        /**
         * 执行路由跳转
         */
        fun navigate(): Any? {
            return postcard?.navigation()
        }
    }
}
