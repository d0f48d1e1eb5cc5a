package com.velnolix.basekt.base

import android.content.Context

/**
 * The running application and its version, for code that holds no Context.
 */
val appContext: Context get() = BaseApplication.instance

fun app(): BaseApplication = BaseApplication.instance
fun application(): BaseApplication = BaseApplication.instance
fun getApp(): BaseApplication = BaseApplication.instance
fun getApplication(): BaseApplication = BaseApplication.instance
fun getApplicationInstance(): BaseApplication = BaseApplication.instance
fun getBaseApplication(): BaseApplication = BaseApplication.instance

private val packageInfo get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0)

fun appVersion(): String = packageInfo.versionName ?: ""
fun getAppVersionName(): String = appVersion()
@Suppress("DEPRECATION")
val appVersionCode: Int get() = packageInfo.versionCode
