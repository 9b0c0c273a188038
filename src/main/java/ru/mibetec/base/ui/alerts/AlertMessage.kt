/*
 * An immutable bundle of alert settings. DAlertDialog reads every field once, in onCreate. The
 * title and the message go through setTextOrHide, a null option adds no button, and isCancellable
 * controls both cancelling by back press and cancelling by an outside touch.
 */
package ru.mibetec.base.ui.alerts

import android.content.Context
import android.content.DialogInterface

/**
 * Содержимое алерта. Кнопки идут сверху вниз: positive, neutral, negative; отсутствующие пропускаются.
 */
class AlertMessage(
    val icon: AlertConfig? = null,
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val messageGravity: Int? = null,
    val positiveOption: AlertMessageOption? = null,
    val neutralOption: AlertMessageOption? = null,
    val negativeOption: AlertMessageOption? = null,
    val isCancellable: Boolean = true,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
    val onDismissListener: DialogInterface.OnDismissListener? = null,
    val showCloseButton: Boolean = true,
    val capitalizeButton: Boolean = false,
    val closeClickListener: CloseClickListener? = null
) {

    /** Shows this alert as a dialog over the given context. */
    fun show(context: Context) = DAlertDialog(context, this).show()

    /**
     * Runs when the close button is tapped, just before the dialog is dismissed.
     */
    fun interface CloseClickListener {
        fun onCloseClicked()
    }
}
