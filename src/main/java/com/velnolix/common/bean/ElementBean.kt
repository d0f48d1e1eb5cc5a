/*
 * Holds a content item's title, detail and note on top of DynamicBean's fields.
 */
package com.velnolix.common.bean

data class ElementBean(
    var elementName: String?=null,//内容标题
    var elementDetail: String?=null,//内容详情
    var elementNote: String?=null//内容补充信息
):DynamicBean(){
    /**
     * 浅复制
     */
    fun setElement(bean: ElementBean?){
        if (bean==null) return
        this.elementName = bean.elementName
        this.elementDetail = bean.elementDetail
        this.elementNote = bean.elementNote
        // Passes the same source to setDynamicBean for the inherited fields.
        setDynamicBean(bean)
    }
}
