/*
 * Sends messages to logcat at a chosen priority. When no prefix is given, the tag is the file and
 * line of a frame taken from the current thread's stack trace.
 */
package com.velnolix.basekt.util

import android.util.Log

/**
 * Writes to logcat; the tag names the calling class and line unless a prefix is given.
 */
object XLog {
    private const val TAG = "XLog"

    @JvmStatic
    fun d(tag: String, msg: Any?) = log(Log.DEBUG, tag, 0, msg)

    /**
     * @param priority android.util.Log priority
     * @param stackIndex how far up the stack the caller to name is
     */
    @JvmStatic
    fun log(priority: Int, prefix: String?, stackIndex: Int, msg: Any?) {
        // An index past the end of the trace falls back to "XLog".
        val tag = prefix ?: Thread.currentThread().stackTrace.getOrNull(stackIndex)
            ?.let { "${it.fileName}:${it.lineNumber}" } ?: TAG
        // A null msg is logged as the text "null".
        Log.println(priority, tag, msg.toString())
    }
}
