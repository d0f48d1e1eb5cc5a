/*
 * onParse reads the body once, checks the envelope code, and then converts data to mType. mType is
 * the type that AbstractParser captured from the anonymous subclass.
 */
package com.velnolix.net.parser

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velnolix.net.error.ResponseException
import okhttp3.Response
import rxhttp.wrapper.parse.AbstractParser

/**
 * Unwraps the server's envelope {"code": "0", "msg": "...", "data": ...} into data as T, taking T from
 * the subclass (`object : ResponseParser<T>() {}`); any other code is thrown as a ResponseException.
 * A String T receives a JSON object or array as its JSON text.
 */
open class ResponseParser<T> protected constructor() : AbstractParser<T>() {

    override fun onParse(response: Response): T {
        // A missing body becomes empty text. Gson returns null for empty text, so this ends in the
        // "empty response" error.
        val body = response.body?.string().orEmpty()
        val envelope = gson.fromJson(body, JsonObject::class.java)
            ?: throw ResponseException("-1", "empty response")
        // A missing code counts as "-1", which is an error. The message falls back to the code
        // itself.
        val code = envelope.get("code")?.asString ?: "-1"
        if (code != SUCCESS) throw ResponseException(code, envelope.get("msg")?.asString ?: code)
        val data: JsonElement? = envelope.get("data")
        @Suppress("UNCHECKED_CAST")
        if (mType == String::class.java && data != null && !data.isJsonPrimitive) return data.toString() as T
        // A missing or JSON-null data makes fromJson return null, which is thrown as "no data".
        return gson.fromJson(data, mType) ?: throw ResponseException("-1", "no data")
    }

    companion object {
        const val SUCCESS = "0"
        private val gson = Gson()
    }
}
