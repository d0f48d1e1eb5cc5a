/*
 * One settings row: a label, which the activity also uses as its click key, and an optional
 * right-side value.
 */
package com.syririx.mine.bean

data class SettingBean(
    var name: String,
    var value: String? = null,
)
