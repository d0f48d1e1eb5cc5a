/*
 * A pair of optional time and content strings, both null by default.
 */
package com.syririx.live.bean

data class DotBean(var time: String? = null,var content: String? = null)
