/*
 * Returns the given lambda only when the Boolean is true and null otherwise, for optional
 * callbacks.
 */
package com.velnolix.basekt.ext

/************************************************************
 * 条件为true时返回function，否则返回null
 ***********************************************************/
infix fun <T> Boolean.runIf(function: T.() -> Unit): ((T) -> Unit)? {
    return if (this) {
        function
    } else {
        null
    }
}
