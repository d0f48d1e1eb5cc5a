package com.velnolix.basekt.ext

import com.velnolix.basekt.util.XLog

/**
 * 输出日志到控制台
 */

//<editor-fold defaultstate="collapsed" desc="日志打印扩展">

fun Any?.logVerbose(prefix: String? = null) = XLog.log(2, prefix, 7, this)
/**
 * The first argument follows android.util.Log priorities: 2 verbose, 3 debug, 5 warn.
 */
fun Any?.logWarn(prefix: String? = null) = XLog.log(5, prefix, 7, this)
fun Any?.logDebug(prefix: String? = null) = XLog.log(3, prefix, 7, this)
fun Any?.logInfo(prefix: String? = null) = XLog.log(4, prefix, 7, this)
fun Any?.loge(prefix: String? = null) = XLog.log(6, prefix, 7, this)

//</editor-fold>
