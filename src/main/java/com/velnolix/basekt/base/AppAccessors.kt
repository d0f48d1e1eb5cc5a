/*
 * Reads the running application from BaseApplication.instance, and its version name and code from
 * the package manager, which is queried anew on each access.
 */
package com.velnolix.basekt.base

import android.content.Context

/**
 * The running application and its version, for code that holds no Context.
 */
val appContext: Context get() = BaseApplication.instance

fun getBaseApplication(): BaseApplication = BaseApplication.instance

private val packageInfo get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0)

/**
 * Gives "" when the package declares no versionName.
 */
fun getAppVersionName(): String = packageInfo.versionName ?: ""
@Suppress("DEPRECATION")
val appVersionCode: Int get() = packageInfo.versionCode
