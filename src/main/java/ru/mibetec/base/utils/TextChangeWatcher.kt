/*
 * Adapts TextWatcher to one lambda that receives the full text as a String after each change; the
 * other two callbacks do nothing.
 */
package ru.mibetec.base.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(
    private val onTextChangedListener: (String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        onTextChangedListener.invoke(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
