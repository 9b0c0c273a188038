/*
 * Shows an AlertMessage from any Context, either as DAlertDialog or as BottomPanelAlertDialog.
 * alert builds the message from separate arguments and passes it to showAlert with the chosen
 * AlertStyle.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.content.DialogInterface
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanelAlertDialog

fun Context.showAlert(message: AlertMessage, style: AlertStyle) {
    when (style) {
        // Each call builds and shows a new dialog; nothing here closes one that is already open.
        AlertStyle.POPUP_DIALOG -> DAlertDialog(this, message).show()
        AlertStyle.BOTTOM_PANEL -> BottomPanelAlertDialog(this, message).show()
    }
}

fun Context.alert(
    style: AlertStyle,
    config: AlertConfig?,
    title: CharSequence?,
    message: CharSequence?,
    messageGravity: Int?,
    neutralOption: AlertMessageOption?,
    positiveOption: AlertMessageOption?,
    isCancellable: Boolean,
    onCancelled: () -> Unit,
    onDismissed: () -> Unit,
    capitalizeButton: Boolean,
    showCloseButton: Boolean,
    closeClickListener: AlertMessage.CloseClickListener?
) {
    // config is passed in as the icon. The two lambdas are wrapped as DialogInterface listeners,
    // so onCancelled runs when the shown dialog is cancelled and onDismissed when it is dismissed.
    showAlert(
        AlertMessage(
            icon = config,
            title = title,
            message = message,
            messageGravity = messageGravity,
            positiveOption = positiveOption,
            neutralOption = neutralOption,
            isCancellable = isCancellable,
            onCancelListener = DialogInterface.OnCancelListener { onCancelled() },
            onDismissListener = DialogInterface.OnDismissListener { onDismissed() },
            showCloseButton = showCloseButton,
            capitalizeButton = capitalizeButton,
            closeClickListener = closeClickListener
        ),
        style
    )
}
