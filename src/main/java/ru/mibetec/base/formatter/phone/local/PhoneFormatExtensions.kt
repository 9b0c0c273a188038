package ru.mibetec.base.formatter.phone.local

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import app.logging.logDefault
import phoneformat.PhoneFormatUtils
import ru.mibetec.base.model.phone.PhoneNumber

/**
 * Binds the phone masks to the field. The callback gets each change with the extracted number, or
 * an empty string when no number can be extracted.
 */
fun PhoneFormatUtils.bind(
    editTextToUpdate: EditText,
    autoComplete: Boolean = isDefaultAutocomplete,
    callback: ProfileView
) {

    val listener = createListener(this, callback)
    setupPhoneInput(editTextToUpdate, this, autoComplete, listener)
}

private fun createListener(
    utils: PhoneFormatUtils,
    callback: ProfileView
): I6.a_2.b_2 {
    return object : I6.a_2.b_2 {
        override fun a(isComplete: Boolean, extractedValue: String, formattedValue: String) {
            val n = utils.extractNumber(extractedValue)
            callback.onValueChanged(isComplete, n.orEmpty(), formattedValue)
        }
    }
}

private fun setupPhoneInput(
    text: EditText,
    utils: PhoneFormatUtils,
    autoComplete: Boolean,
    listener: I6.a_2.b_2
) {
    // Only digits and the separators a phone mask can produce may be typed.
    text.keyListener = DigitsKeyListener.getInstance("1234567890+-() ")
    text.inputType = InputType.TYPE_CLASS_PHONE

    // first() throws when the list is empty, so at least one mask is required. The first mask is
    // primary and the rest are alternatives.
    val masks = utils.masks
    val textWatcher = MaskedTextWatcher(

        utils = utils,
        field = text,
        primaryMaskFormat = masks.first(),
        affineFormats = masks.drop(1),
        autoComplete = autoComplete,
        listener = listener
    )

    // The same watcher also handles focus changes, so the mask sees both.
    text.addTextChangedListener(textWatcher)
    text.onFocusChangeListener = textWatcher
}

private val STUB = { number: PhoneNumber ->
    logDefault("PhoneFormatUtils") { "On PhoneNumber Changed: $number" }
}
