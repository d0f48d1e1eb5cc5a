/*
 * Writes values into MMKV's default instance through a single type switch. Typed wrappers exist
 * for Parcelable, String and Boolean, and an MMKV extension reads a Parcelable back by class.
 */
package com.velnolix.basekt.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Key-value storage in MMKV's default instance (MMKV.initialize runs in the MMKV start-up task).
 */
object SpUtils {
    /**
     * Looked up on every access; when it is null, saveData returns without storing or throwing.
     */
    @JvmStatic
    val mmkv: MMKV? get() = MMKV.defaultMMKV()

    /** Stores a String, Boolean, Int, Long, Float or Parcelable; null removes the key. */
    @JvmStatic
    fun saveData(key: String, value: Any?) {
        val kv = mmkv ?: return
        // Any other type, for example a Double or a List, throws IllegalArgumentException; the
        // listed types never overlap, so branch order does not matter.
        when (value) {
            null -> kv.remove(key)
            is String -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            else -> throw IllegalArgumentException("cannot store ${value.javaClass}")
        }
    }

    @JvmStatic
    fun <T : Parcelable> put(key: String, value: T?) = saveData(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = saveData(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = saveData(key, value)
}

/**
 * Needs the same class the value was stored with, and returns null when the key is absent.
 */
fun <T : Parcelable> MMKV.decodeParcelableData(key: String, tClass: Class<T>): T? = decodeParcelable(key, tClass)
