/*
 * Tells user edits apart from text set in code, and reports the finished value when focus leaves.
 * The setText override raises settingText around super.setText, so the watcher skips
 * onTextChangedByUser for text set in code. onFocusChanged stores the text on focus gain and
 * compares against it on focus loss.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import ru.mibetec.base.utils.TextChangeWatcher

open class BaseEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onTextChangedByUser: (String) -> Unit = { }

    var settingText: Boolean = false
        private set
    private var lastText: String? = null

    var onTextInputComplete: (String) -> Unit = { }
        set(value) {
            field = value
        }

    init {
        addTextChangedListener(
            TextChangeWatcher({
                // settingText is true only inside the setText override, so text set in code never
                // reaches this callback.
                if (!settingText) {
                    onTextChangedByUser(it)
                }
            })
        )
    }

    fun moveCursorToEnd() {
        text?.length?.let {
            if (it > 0) setSelection(it)
        }
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        val text = text.toString()
        if (focused) {
            this.lastText = text
        } else {
            // E.g. focus gained with "abc", user types "abcd", focus lost: the callback gets
            // "abcd"; unchanged or whitespace-only text fires nothing.
            if (this.lastText != text && !text.isBlank()) {
                onTextInputComplete(text)
            }
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    fun setPlainText(text: CharSequence?) {
        // Equal text is left alone, so the cursor stays put and no text change is reported.
        if (text.toString() != getText().toString()) {
            // The old cursor position is clamped to the new length: a cursor at 10 with new text
            // "abc" lands at 3.
            val pos = selectionEnd.coerceIn(0, text?.length ?: 0)
            setText(text, TextView.BufferType.EDITABLE)
            setSelection(pos)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        settingText = true
        super.setText(text, type)
        settingText = false
    }
}
