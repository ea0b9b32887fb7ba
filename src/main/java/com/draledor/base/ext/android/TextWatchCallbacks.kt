/*
 * Holds up to three optional text-change handlers that addTextWatcher fills through its block;
 * each setter replaces any earlier handler, and an unset one stays null and is skipped.
 */
package com.draledor.base.ext.android

import android.text.Editable

/**
 * Description : textWatch 需要调用的回调
 */
class TextWatchCallbacks {
    var afterTextChanged: ((Editable?) -> Unit)? = null
    var beforeTextChanged : ((CharSequence?, Int, Int, Int) -> Unit)? = null
    var onTextChanged : ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun afterTextChanged(block: (Editable?) -> Unit) {
        afterTextChanged = block
    }

    fun beforeTextChanged(block: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChanged = block
    }

    fun onTextChanged(block: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChanged = block
    }
}
