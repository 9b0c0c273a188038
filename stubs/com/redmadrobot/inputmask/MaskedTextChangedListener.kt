// Stands in for the redmadrobot input-mask library (com.redmadrobot.inputmask), which no registry
// serves: only the members the phone formatter uses.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask

/**
 * Applies the mask that fits the text best: the primary mask unless an affine mask has a higher
 * affinity for it.
 */
open class MaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String>,
    customNotations: List<Any>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    autoskip: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /**
     * The customNotations and autoskip arguments are ignored in this stub, while the library masks
     * with the custom notations and uses autoskip on deletion.
     */
    private val primaryMask = Mask(primaryFormat)
    private val affineMasks = affineFormats.map(::Mask)

    private fun pickMask(text: String, autocomplete: Boolean): Mask {
        val primaryAffinity = affinityCalculationStrategy.calculateAffinityOfMask(primaryMask, text, autocomplete)
        val best = affineMasks.maxByOrNull { affinityCalculationStrategy.calculateAffinityOfMask(it, text, autocomplete) }
            ?: return primaryMask
        val bestAffinity = affinityCalculationStrategy.calculateAffinityOfMask(best, text, autocomplete)
        return if (bestAffinity > primaryAffinity) best else primaryMask
    }

    /** Formats the text into the field, caret at its end. */
    open fun setText(text: String, field: EditText, autocomplete: Boolean? = null): Mask.Result {
        val useAutocomplete = autocomplete ?: this.autocomplete
        val result = pickMask(text, useAutocomplete).apply(text, useAutocomplete)
        field.setText(result.formattedText.string)
        field.setSelection(result.formattedText.caretPosition)
        return result
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    /**
     * Only forwards, unlike the library, which reformats the field with the best mask after each
     * edit and notifies the value listener.
     */
    override fun afterTextChanged(s: Editable?) {
        listener?.afterTextChanged(s)
    }

    /** With autocompletion on, a focused field gets the mask's leading fixed text. */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            val result = setText(field.text.toString(), field, true)
            valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText.string)
        }
    }
}
