/*
 * Keeps a space-separated unit suffix attached to the end of an EditText's text. A TextWatcher
 * remembers the last accepted text in previousText. Whenever an edit drops or breaks the suffix,
 * it rewrites the field with setText, which re-enters the watcher, and then puts the cursor just
 * before the suffix.
 */
package com.zenberel.delivery.client.ui.utils

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * Adds [suffix] to the [EditText] e.g if suffix equals "km" it becomes: X.X km
 */
fun EditText.addSuffix(suffix: String) {

    val formattedSuffix = " $suffix"
    var previousText = ""
    var skipTextChangedCycle = false

    fun setCursorPosition() {
        if (editableText.length >= formattedSuffix.length) {
            Selection.setSelection(editableText, editableText.length - formattedSuffix.length)
        }
    }

    fun setEditText() {
        setText(previousText)
        setCursorPosition()
    }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

            val str = s.toString()
            when {
                skipTextChangedCycle -> {
                    skipTextChangedCycle = false
                    setEditText()
                }
                previousText.isNotEmpty() && str.length < previousText.length && !str.endsWith(formattedSuffix) -> setEditText()
                // Typing 5 into an empty field gives 5 km with the cursor after the 5.
                str.isNotEmpty() && !str.endsWith(formattedSuffix) -> {
                    previousText = "$str$formattedSuffix"
                    setEditText()
                }
                // Deleting the number from 5 km leaves " km", which empties the field.
                str.indexOf(formattedSuffix) == 0 -> {
                    previousText = ""
                    setEditText()
                }
                else -> {
                    previousText = str
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            if (s != null) {
                val position = s.length - formattedSuffix.length
                // An edit starting inside the suffix, such as deleting the m of 5 km (start 3,
                // position 1), makes the next afterTextChanged restore previousText.
                if (s.isNotEmpty() && start > position) {
                    skipTextChangedCycle = true
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/** Shows [text] as the field's hint while it is empty. */
fun EditText.setHintText(text: String) {
    hint = text
}
