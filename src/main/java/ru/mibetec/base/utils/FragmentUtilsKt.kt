/*
 * Fragment extensions that pass alert requests on to the matching Context extensions through
 * requireContext, and one that clears the fragment's saved state by reflection.
 */
package ru.mibetec.base.utils

import androidx.fragment.app.Fragment
import app.ui.StringRes
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption

fun Fragment.showAlert(
    message: AlertMessage,
    style: AlertStyle = AlertStyle.POPUP_DIALOG
) {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    requireContext().showAlert(message, style)
}

/**
 * The default neutral option reads its label from the fragment's resources, which also needs an
 * attached fragment; pass null to show no neutral button.
 */
fun Fragment.alert(
    style: AlertStyle = AlertStyle.POPUP_DIALOG,
    config: AlertConfig? = null,
    title: CharSequence? = null,
    message: CharSequence? = null,
    messageGravity: Int? = null,
    neutralOption: AlertMessageOption? = AlertMessageOption(
        resources.getString(StringRes.alert_neutral_button),
        AlertMessageOption.Style.NEUTRAL,
        null
    ),
    positiveOption: AlertMessageOption? = null,
    isCancellable: Boolean = true,
    onCancelled: () -> Unit = { },
    onDismissed: () -> Unit = { },
    capitalizeButton: Boolean = false,
    showCloseButton: Boolean = true,
    closeClickListener: AlertMessage.CloseClickListener? = null
) {
    val context = requireContext()
    context.alert(
        style = style,
        config = config,
        title = title,
        message = message,
        messageGravity = messageGravity,
        neutralOption = neutralOption,
        positiveOption = positiveOption,
        isCancellable = isCancellable,
        onCancelled = onCancelled,
        onDismissed = onDismissed,
        capitalizeButton = capitalizeButton,
        showCloseButton = showCloseButton,
        closeClickListener = closeClickListener
    )
}

/**
 * Сбрасываем сохранённое состояние фрагмента (поле mSavedFragmentState) через рефлексию.
 */
fun Fragment.clearSavedState() {
    // getDeclaredField throws NoSuchFieldException if Fragment declares no field with this exact
    // name.
    val savedStateField = Fragment::class.java.getDeclaredField("mSavedFragmentState")
    // Turns off access checks, so the set call below can write to the field.
    savedStateField.isAccessible = true
    // Writes null into the field for this fragment instance only.
    savedStateField.set(this, null)
}
