/*
 * Attaches phone-number masking to an EditText. bind builds a value listener that converts the
 * mask's extracted value through PhoneFormatUtils. setupPhoneInput then restricts input and
 * installs a MaskedTextWatcher as both the text and the focus listener.
 */
package ru.mibetec.base.formatter.phone.local

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import app.logging.logDefault
import com.redmadrobot.inputmask.MaskedTextChangedListener
import phone.PhoneFormatUtils
import ru.mibetec.base.model.phone.PhoneNumber

fun PhoneFormatUtils.bind(
    editTextToUpdate: EditText,
    autoComplete: Boolean = isDefaultAutocomplete,
    listener: PhoneChangeListener
) {

    val valueListener = createListener(this, listener)
    setupPhoneInput(editTextToUpdate, this, autoComplete, valueListener)
}

private fun createListener(
    utils: PhoneFormatUtils,
    callback: PhoneChangeListener
): MaskedTextChangedListener.ValueListener {
    return object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(isComplete: Boolean, extractedValue: String, formattedValue: String) {
            // A null result from extractNumber is passed on as an empty string, so the callback
            // receives a non-null number.
            val n = utils.extractNumber(extractedValue)
            callback.onPhoneChanged(isComplete, n.orEmpty(), formattedValue)
        }
    }
}

private fun setupPhoneInput(
    text: EditText,
    utils: PhoneFormatUtils,
    autoComplete: Boolean,
    listener: MaskedTextChangedListener.ValueListener
) {
    // Only digits and the characters plus, minus, parentheses and space can be typed.
    text.keyListener = DigitsKeyListener.getInstance("1234567890+-() ")
    text.inputType = InputType.TYPE_CLASS_PHONE

    val masks = utils.masks
    // The first mask is primary and the rest are affine alternatives, so masks must be non-empty
    // or first() throws.
    val textWatcher = MaskedTextWatcher(

        utils = utils,
        field = text,
        primaryMaskFormat = masks.first(),
        affineFormats = masks.drop(1),
        autoComplete = autoComplete,
        listener = listener
    )

    text.addTextChangedListener(textWatcher)
    text.onFocusChangeListener = textWatcher
}

private val STUB = { number: PhoneNumber ->
    logDefault("PhoneFormatUtils") { "On PhoneNumber Changed: $number" }
}
