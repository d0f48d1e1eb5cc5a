/*
 * A mutable message, type and payload, all nullable and null by default, for posted events.
 */
package com.velnolix.basekt.entity

data class MessageEvent(var message: String? = null, var type: String? = null, var obj: Any? = null)
