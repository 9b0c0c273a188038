/*
 * Reformats a phone EditText through an input mask after every edit, and normalizes pasted text
 * with PhoneFormatUtils first. beforeTextChanged records whether an edit inserts more than one
 * character. onTextChanged records whether the edit is a pure deletion and forwards it to the
 * mask. afterTextChanged uses both flags and reports the mask result to the value listener. The
 * watcher detaches itself while it rewrites the text.
 */
package ru.mibetec.base.formatter.phone.local

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import phone.PhoneFormatUtils

internal class MaskedTextWatcher(
    private val utils: PhoneFormatUtils,
    private val field: EditText,
    primaryMaskFormat: String,
    affineFormats: List<String>,
    private val autoComplete: Boolean,
    private val listener: MaskedTextChangedListener.ValueListener
) : TextWatcher, View.OnFocusChangeListener {

    /**
     * Affine formats are scored over the whole string, and the mask reports to the same listener
     * that afterTextChanged calls directly.
     */
    private val mask: MaskedTextChangedListener = MaskedTextChangedListener(
        primaryMaskFormat,
        affineFormats,
        emptyList(),
        AffinityCalculationStrategy.WHOLE_STRING,
        autoComplete,
        false,
        field,
        null,
        listener
    )

    private var isBackspaceRemoving: Boolean = false
    private var pasteState: WatcherState = WatcherState.IdleState

    override fun afterTextChanged(s: Editable) {
        // Pure deletions keep the text as the user left it, so backspacing over mask literals is
        // not undone by reformatting.
        if (isBackspaceRemoving)
            return

        // Removed here and re-added at the end, so the replace and setText calls below do not
        // re-enter this watcher.
        field.removeTextChangedListener(this)

        // a paste replaces the whole text with the normalized pasted part
        val pasteCache = pasteState
        if (pasteCache is WatcherState.SelectionState) {
            // Example: pasting eleven characters at position 3 gives start 3 and count 11, so only
            // characters 3 to 13 are kept, normalized, as the whole text.
            val curText =
                s.subSequence(pasteCache.start, pasteCache.start + pasteCache.count).toString()
            val prepared = utils.normalizeNumber(curText)
            s.replace(0, s.length, prepared)
            pasteState = WatcherState.IdleState
        }

        val result = mask.setText(
            s.toString(),
            field,
            autoComplete
        )
        listener.onTextChanged(result.complete, result.extractedValue, result.formattedText.string)

        field.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // An insertion of more than one character counts as a paste, and a single keystroke resets
        // the state.
        pasteState =
            if (after > 1) WatcherState.SelectionState(start, after) else WatcherState.IdleState
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isBackspaceRemoving = before > 0 && count == 0

        mask.onTextChanged(
            s,
            start,
            before,
            count
        )
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        mask.onFocusChange(v, hasFocus)
    }

    private sealed class WatcherState {
        class SelectionState(val start: Int, val count: Int) : WatcherState()
        object IdleState : WatcherState()
    }

}
