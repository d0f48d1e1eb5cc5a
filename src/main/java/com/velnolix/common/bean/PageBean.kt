/*
 * Page data extending DynamicBean: nullable type, name and detail strings, plus an optional list
 * of FloorBean items.
 */
package com.velnolix.common.bean

data class PageBean(
        var pageType: String? = null,
        var pageName: String? = null,
        var pageDetail: String? = null,
        var floorDtoList: List<FloorBean>? = null
) : DynamicBean()
