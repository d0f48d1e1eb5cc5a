/*
 * Puts the server's code on an IOException. The two extensions turn any Throwable into the code
 * and the text that screens show.
 */
package com.velnolix.net.error

import java.io.IOException

/**
 * The server answered with a code other than success: code "10" means the login is no longer valid.
 */
class ResponseException(val code: String, msg: String) : IOException(msg)

/**
 * Any other throwable, such as a network error, gets "-1".
 */
fun Throwable.errorCode(): String = if (this is ResponseException) code else "-1"

fun Throwable.errorMsg(): String = message ?: javaClass.simpleName
