/*
 * Renders an AlertMessage as a dialog. onCreate inflates AlertDialogBinding, fills in the icon,
 * title and message, adds one full-width button per option that is present, and copies the cancel
 * and dismiss settings. Every option button and the close button run their callback and then
 * dismiss, so no button leaves the dialog open. The buttons keep the order positive, neutral,
 * negative.
 */
package ru.mibetec.base.ui.alerts

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatButton
import databinding.AlertDialogBinding
import ru.mibetec.base.utils.setTextOrHide

/**
 * Алерт во всплывающем диалоге.
 */
class DAlertDialog(context: Context, private val message: AlertMessage) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val iconResId = message.icon?.resId
        if (iconResId != null) {
            binding.iconView.setImageResource(iconResId)
        } else {
            // With no icon config, the icon view is removed from the layout rather than left
            // empty.
            binding.iconView.visibility = View.GONE
        }
        binding.titleView.setTextOrHide(message.title)
        binding.messageView.setTextOrHide(message.message)
        // Gravity is overridden only when one is given; otherwise the layout's own value stays.
        message.messageGravity?.let { binding.messageView.gravity = it }
        // The custom view container is always hidden, because AlertMessage has no field for custom
        // content.
        binding.customViewContainer.visibility = View.GONE

        binding.closeButton.visibility = if (message.showCloseButton) View.VISIBLE else View.GONE
        binding.closeButton.setOnClickListener {
            message.closeClickListener?.onCloseClicked()
            dismiss()
        }

        val options = listOfNotNull(message.positiveOption, message.neutralOption, message.negativeOption)
        // With no options the container is hidden, and the loop below adds nothing.
        if (options.isEmpty()) {
            binding.buttonsContainer.visibility = View.GONE
        }
        options.forEach { option ->
            // The option's style is the button's theme, as in BottomPanelAlertDialog.
            val button = AppCompatButton(ContextThemeWrapper(context, option.style.styleRes), null, option.style.styleRes)
            // Uppercasing goes through toString, so any spans in the title are lost. For example,
            // a styled "Ok" becomes a plain "OK".
            button.text = if (message.capitalizeButton) option.title.toString().uppercase() else option.title
            button.setOnClickListener {
                option.onClick?.invoke()
                dismiss()
            }
            binding.buttonsContainer.addView(
                button,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }

        // These calls replace any listeners set earlier on this dialog, and a null listener clears
        // the one before.
        setCancelable(message.isCancellable)
        setCanceledOnTouchOutside(message.isCancellable)
        setOnCancelListener(message.onCancelListener)
        setOnDismissListener(message.onDismissListener)
    }
}
