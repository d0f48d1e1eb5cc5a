/*
 * A TextWatcher whose beforeTextChanged and onTextChanged hooks are empty, so afterTextChanged is
 * the only hook with a body.
 */
package com.velnolix.basekt.ext

import android.text.Editable
import android.text.TextWatcher

//<editor-fold desc="输入框更改监听属性">
/**
 * 输入框更改监听属性
 */
class AfterTextChangedWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        s.toString()
        // 没有可调用的文本回调
        throw NullPointerException()
    }
}
