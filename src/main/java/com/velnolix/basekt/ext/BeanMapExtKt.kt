/*
 * Turns an object's fields into a string map by reflection, with each value as its toString()
 * text. It reads the fields declared on the object's own class first and then those of its direct
 * superclass only. Map order follows that field order.
 */
package com.velnolix.basekt.ext

import java.lang.reflect.Field
import java.util.LinkedHashMap

/**
 * 将实体类转化为map
 */
fun beanToMap(bean: Any): Map<String, String>? {
    val clazz: Class<out Any> = bean.javaClass
    val superClazz: Class<out Any>? = clazz.superclass
    val childDeclaredFields: Array<Field> = clazz.getDeclaredFields()
    val superDeclaredFields: Array<Field>? = superClazz?.getDeclaredFields()
    // A class with no declared fields of its own yields null, even if its superclass has fields.
    if (childDeclaredFields.isEmpty()) {
        return null
    }

    var key: String
    var value: String
    val result: MutableMap<String, String> = LinkedHashMap()
    try {
        //获取子类成员变量
        for (field in childDeclaredFields) {
            field.isAccessible = true
            // Fields holding null are skipped, so only non-null values reach the map.
            field.get(bean) ?: continue
            key = field.getName()
            if (field.get(bean) != null) {
                value = field.get(bean).toString()
                result[key] = value
            } else {
                result[key] = ""
            }
        }

        //获取父类成员变量
        if (superDeclaredFields != null && superDeclaredFields.isNotEmpty()) {
            for (field in superDeclaredFields) {
                field.isAccessible = true
                field.get(bean) ?: continue
                // A superclass field with the same name as a child field replaces the child's
                // value under that key.
                key = field.getName()
                if (field.get(bean) != null) {
                    value = field.get(bean).toString()
                    result[key] = value
                } else {
                    result[key] = ""
                }
            }
        }
    } catch (e: IllegalAccessException) {
        // On access failure the map built up to that point is still returned.
        e.printStackTrace()
    }
    return result
}
