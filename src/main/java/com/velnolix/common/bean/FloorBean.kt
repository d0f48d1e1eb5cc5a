/*
 * Adds a floor's page key, name, detail and element list to DynamicBean's fields; elementDtoList
 * starts as the given list, which is empty by default, though it may be set to null.
 */
package com.velnolix.common.bean

/**
 * One floor of a page: its elements are shown by the adapter that keyValue names.
 */
class FloorBean(
    var pageKey: String? = null,
    var floorName: String? = null,
    list: MutableList<ElementBean> = mutableListOf(),
    var floorDetail: String? = null,
) : DynamicBean() {
    var elementDtoList: MutableList<ElementBean>? = list
}
