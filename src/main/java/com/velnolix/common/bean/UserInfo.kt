/*
 * Parcelable user record whose token defaults to an empty string rather than null.
 */
package com.velnolix.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(
        var name:String?=null,
        var token:String="",
        var head:String?=null,
        var appIndexTitle:String?=null
): Parcelable
