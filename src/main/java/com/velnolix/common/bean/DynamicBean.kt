/*
 * Holds what every dynamic page, floor and element shares: the adapter key, the tap target,
 * images, a param and a free-form extend. setDynamicBean copies all six from another bean.
 */
package com.velnolix.common.bean

import com.velnolix.common.route.Param

/**
 * What every dynamic page, floor and element has: the adapter key, where a tap goes, its images.
 */
open class DynamicBean {
    var keyValue: String? = null
    var skipUrl: String? = null
    var imageUrl: String? = null
    var backgroundUrl: String? = null
    var param: Param? = null
    var extend: Any? = null

    /**
     * 浅复制
     */
    fun setDynamicBean(bean: DynamicBean?) {
        // A null bean leaves every field as it was.
        if (bean == null) return
        keyValue = bean.keyValue
        skipUrl = bean.skipUrl
        imageUrl = bean.imageUrl
        backgroundUrl = bean.backgroundUrl
        // param and extend end up referring to the same objects as in bean, so changing one also
        // changes the other.
        param = bean.param
        extend = bean.extend
    }
}
