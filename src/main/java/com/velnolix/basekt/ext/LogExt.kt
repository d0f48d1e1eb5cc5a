/*
 * Lets any value, null included, log itself through XLog at verbose, warn, debug, info or error
 * priority, with an optional prefix. Each function passes the same arguments apart from the
 * priority.
 */
package com.velnolix.basekt.ext

import android.util.Log
import com.velnolix.basekt.util.XLog

/**
 * 输出日志到控制台
 */

//<editor-fold defaultstate="collapsed" desc="日志打印扩展">

fun Any?.logVerbose(prefix: String? = null) = XLog.log(Log.VERBOSE, prefix, 7, this)
fun Any?.logWarn(prefix: String? = null) = XLog.log(Log.WARN, prefix, 7, this)
fun Any?.logDebug(prefix: String? = null) = XLog.log(Log.DEBUG, prefix, 7, this)
fun Any?.logInfo(prefix: String? = null) = XLog.log(Log.INFO, prefix, 7, this)
fun Any?.loge(prefix: String? = null) = XLog.log(Log.ERROR, prefix, 7, this)

//</editor-fold>
