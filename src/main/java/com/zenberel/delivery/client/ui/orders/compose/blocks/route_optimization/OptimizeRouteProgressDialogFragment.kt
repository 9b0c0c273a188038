/*
 * Shows route optimization progress as a full-screen dialog with a transparent background,
 * switching one layout between loading, saved-amount, unavailable, failed and completed views. The
 * host assigns strings, currencyFormatProvider and a Listener, then drives the dialog by calling
 * setState; the first onResume applies Loading on its own. Each state decides which views show,
 * which texts they carry and which click handler the primary button runs, plus the tertiary
 * button's handler for Completed. Cancel and retry go to the listener and leave the dialog open;
 * the other buttons dismiss it, and every dismissal reaches the listener through onDismiss.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import currency.input.CurrencyFormatProvider
import databinding.OptimizeRouteProgressDialogFragmentBinding
import dialogs.BaseDialogFragment
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.viewBinding

class OptimizeRouteProgressDialogFragment : BaseDialogFragment() {
    private val binding: OptimizeRouteProgressDialogFragmentBinding by viewBinding(OptimizeRouteProgressDialogFragmentBinding::inflate)

    interface Listener {
        fun onCancel()
        fun onRetry()
        fun onDismiss()
    }

    sealed class State {
        object Loading : State()
        class Optimized(val savedAmount: Money) : State()
        object Unavailable : State()
        object Failed : State()
        object Completed : State()
    }

    /**
     * Optional, so with no listener set, cancel, retry and dismiss events are dropped without
     * error.
     */
    private var listener: Listener? = null
    /**
     * Must be assigned before setState runs, including the automatic call from the first onResume,
     * or the lateinit access throws.
     */
    lateinit var strings: StringProvider
    lateinit var currencyFormatProvider: CurrencyFormatProvider

    /**
     * Makes onResume apply Loading only once. Later resumes then keep whatever state the host set
     * since.
     */
    private var initialStatePending = true
    private var state: State = State.Loading

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Each branch sets the visibility of all five views, because the previous state's settings
     * stay otherwise. Every branch also rebinds the primary button's click listener, so a button
     * press always matches the current state.
     */
    fun setState(state: State) {
        this.state = state
        if (state == State.Loading) {
            binding.animationView.visibility = View.VISIBLE
            binding.iconView.visibility = View.GONE
            binding.badgeView.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the tertiary button's space in the layout, so the
            // primary button does not shift between states.
            binding.tertiaryButton.visibility = View.INVISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(this::onCancelClick)

            binding.messageView.text = strings.getString(StringIds.optimize_route_progress_message)
            binding.primaryButton.text = strings.getString(StringIds.optimize_route_cancel)
        } else if (state is State.Optimized) {
            binding.animationView.visibility = View.GONE
            binding.iconView.visibility = View.GONE
            binding.badgeView.visibility = View.VISIBLE
            binding.tertiaryButton.visibility = View.INVISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(this::onSavedAmountClick)

            // The amount is formatted first and then bolded over its full length, from 0 to
            // length. The bold span is passed as the saved_amount argument, so only the amount
            // appears bold inside the HTML-formatted message.
            val amountStr = currencyFormatProvider.formatter.format(state.savedAmount)
            val highlightedAmount = SpannableStringBuilder(amountStr)
            highlightedAmount.setSpan(StyleSpan(Typeface.BOLD), 0, highlightedAmount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.messageView.text =
                strings.getHtmlFormatted(StringIds.optimize_route_saved_amount_message, mapOf("saved_amount" to highlightedAmount))
            binding.primaryButton.text = strings.getString(StringIds.optimize_route_done)
        } else if (state == State.Unavailable) {
            binding.animationView.visibility = View.GONE
            binding.iconView.visibility = View.GONE
            binding.badgeView.visibility = View.VISIBLE
            binding.tertiaryButton.visibility = View.INVISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(this::onEndedClick)

            binding.messageView.text = strings.getString(StringIds.optimize_route_unavailable_message)
            binding.primaryButton.text = strings.getString(StringIds.optimize_route_done)
        } else if (state == State.Failed) {
            binding.animationView.visibility = View.GONE
            binding.iconView.visibility = View.GONE
            binding.badgeView.visibility = View.VISIBLE
            binding.tertiaryButton.visibility = View.INVISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(this::onAlternateClick)

            binding.messageView.text = strings.getString(StringIds.optimize_route_failed_message)
            binding.primaryButton.text = strings.getString(StringIds.optimize_route_failed_button)
        } else if (state == State.Completed) {
            binding.animationView.visibility = View.GONE
            binding.iconView.visibility = View.VISIBLE
            binding.badgeView.visibility = View.GONE
            binding.tertiaryButton.visibility = View.VISIBLE
            binding.tertiaryButton.setOnClickListener(this::onSecondaryClick)
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(this::onRetryClick)

            binding.messageView.text = strings.getString(StringIds.optimize_route_completed_message)
            binding.primaryButton.text = strings.getString(StringIds.optimize_route_retry)
            binding.tertiaryButton.text = strings.getString(StringIds.optimize_route_dismiss)
        }
    }

    /**
     * Applying the initial state here, not in onCreateView, means the binding views and the
     * lateinit providers are in place by the time setState touches them.
     */
    override fun onResume() {
        super.onResume()
        if (initialStatePending) {
            initialStatePending = false
            setState(State.Loading)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window size and background are applied again whenever the
        // dialog becomes visible.
        makeFullScreen()
    }

    private fun makeFullScreen() {
        // The attributes are edited and then assigned back, because the window applies layout
        // changes only when it receives the attributes. With no dialog or window, every step is
        // skipped.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * DialogFragment calls this for every way the dialog closes, including back press and the
     * dismiss() calls below, so the listener hears each close exactly here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * Does not dismiss; closing after a cancel is left to the listener.
     */
    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    /**
     * The listener's onDismiss fires once, from onDismiss(dialog) when dismiss() completes.
     */
    private fun onSavedAmountClick(view: View) {
        dismiss()
    }

    private fun onEndedClick(view: View) {
        dismiss()
    }


    private fun onAlternateClick(view: View) {
        dismiss()
    }

    /**
     * Keeps the dialog open so the listener can restart the work and move it back through
     * setState.
     */
    private fun onRetryClick(view: View) {
        listener?.onRetry()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    companion object

}
