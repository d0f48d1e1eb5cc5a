/*
 * Extends ObservableField so that get returns "" instead of null, even after set(null).
 */
package com.velnolix.basekt.core.databinding

import androidx.databinding.ObservableField

/**
 * A bindable String that is never null: "" until set.
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
