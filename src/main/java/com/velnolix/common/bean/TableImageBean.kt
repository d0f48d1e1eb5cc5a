/*
 * Mutable record pairing a key and value with normal and selected image URLs.
 */
package com.velnolix.common.bean

data class TableImageBean(var key:String?=null, var imageUrl:String?=null, var selectUrl:String?=null, var value:String?=null)
