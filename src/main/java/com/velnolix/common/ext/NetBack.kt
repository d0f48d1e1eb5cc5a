/*
 * Callback whose success and error hooks do nothing unless a subclass overrides them.
 */
package com.velnolix.common.ext

abstract class NetBack<T> {
    open fun onSuccess(data: T) {

    }

    open fun onError(throwable: Throwable?) {

    }
}
