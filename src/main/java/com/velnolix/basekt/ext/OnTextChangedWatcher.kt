/*
 * A TextWatcher whose beforeTextChanged and afterTextChanged hooks are empty, so onTextChanged is
 * the only hook with a body.
 */
package com.velnolix.basekt.ext

import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框更改监听属性
 */
class OnTextChangedWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        s.toString()
        // 没有可调用的文本回调
        throw NullPointerException()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
