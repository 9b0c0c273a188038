/*
 * Shows the order form's promo code block: a text field with one action button whose label, color
 * and spinner follow the state the presenter sends through setButtonState. Typing, paste, the
 * keyboard's Done key and button taps are all passed to the presenter, which decides what to apply
 * or remove. The last state received is kept so that a tap knows whether it means apply or remove.
 * When the presenter asks for sign-up, a registration screen is launched, and when it returns,
 * whatever the outcome, presenter.onAuthorized is called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ColorIds
import app.res.StringIds
import com.zenberel.delivery.client.databinding.ComposeOrderPromoCodeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import com.zenberel.utils.KeyboardUtils
import javax.inject.Provider
import javax.inject.Inject
import strings.StringProvider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.getThemeColor
import ru.mibetec.base.utils.viewBinding

class ComposeOrderPromoCodeFragment : ComposeOrderBlockFragment<ComposeOrderBlock.PromoCode>(),
    PromoCodeView {

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderPromoCodePresenter>

    @Inject
    lateinit var strings: StringProvider

    /**
     * Set only by setButtonState and read by the button's click handler to decide between apply
     * and remove.
     */
    private lateinit var currentButtonState: PromoCodeButtonState

    /**
     * Moxy creates it through the injected provider and keeps it across configuration changes, so
     * presenterProvider must be injected before the presenter is first accessed.
     */
    val presenter: ComposeOrderPromoCodePresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. The contract's result is Unit, so this callback runs on any return from
     * registration, and the presenter itself checks whether the user is now logged in.
     */
    private val registrationLauncher = registerForActivityResult(RegistrationResultContract()) {
        presenter.onAuthorized()
    }

    private val binding: ComposeOrderPromoCodeFragmentBinding by viewBinding(ComposeOrderPromoCodeFragmentBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputLayout.setInputLineVisible(false)
        // The keyboard's Done key applies the code; returning false leaves the event unconsumed,
        // so the default editor action handling still runs.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onApplyClicked()
            }
            false
        }
        // Edits made by the user become the form's raw, unverified code in the presenter.
        binding.editText.onTextChangedByUser = {
            presenter.onPromoCodeTyped(it)
        }
        binding.editText.onTextInputComplete = {
            presenter.onTextInputComplete()
        }
        binding.editText.onContextMenuActionListener = object :
            FocusAwareEditText.ContextMenuActionListener {
            override fun onCut() {}

            override fun onCopy() {}

            // Only paste is reported to the presenter; cut and copy do nothing here.
            override fun onPaste() {
                presenter.onContextAction()
            }
        }
        binding.editText.tag = "promoField"
        binding.titleView.setOnClickListener {
            // LOADING and INACTIVE fall into the empty branch, so taps while a code is being
            // applied or while the button is inactive do nothing; the keyboard is hidden only
            // after a real action.
            when (currentButtonState) {
                PromoCodeButtonState.APPLY -> {
                    presenter.onApplyClicked()
                    KeyboardUtils.hideKeyboard(binding.editText)
                }
                PromoCodeButtonState.REMOVE -> {
                    presenter.onRemoveClicked()
                    KeyboardUtils.hideKeyboard(binding.editText)
                }
                else -> {
                }
            }
        }
        binding.titleView.tag = "promoAction"

        // The width is fixed once, when the view is created, so the button keeps one size
        // whichever label a later state sets.
        adjustButtonWidth()
    }

    override fun displayPromoCode(promoCode: CharSequence) {
        binding.editText.setPlainText(promoCode)
    }

    /** The applied code's discount shows at the end of the field; an empty one shows nothing. */
    override fun displayDiscount(text: CharSequence) {
        binding.inputLayout.suffixText = text
    }

    override fun setButtonState(promoCodeButtonState: PromoCodeButtonState) {
        currentButtonState = promoCodeButtonState

        // INVISIBLE rather than GONE keeps the label's space while the spinner shows, so the field
        // does not shift; the label also keeps the text that the previous state gave it.
        if (promoCodeButtonState == PromoCodeButtonState.LOADING) {
            binding.titleView.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
        when (promoCodeButtonState) {
            PromoCodeButtonState.APPLY -> {
                binding.titleView.text = binding.titleView.resources.getString(StringIds.promo_code_apply)
                binding.titleView.setTextColor(binding.editText.context.getThemeColor(ColorIds.action_active))

                // Turns editing back on after LOADING. Setting focusable-in-touch-mode to true
                // also makes the view focusable again, and inputType is restored only when LOADING
                // had set it to TYPE_NULL, so any other input type is left as it is.
                binding.editText.isFocusableInTouchMode = true
                if (binding.editText.inputType == InputType.TYPE_NULL) {
                    binding.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }
            PromoCodeButtonState.REMOVE -> {
                binding.titleView.text = binding.titleView.resources.getString(StringIds.promo_code_remove)
                binding.titleView.setTextColor(binding.editText.context.getThemeColor(ColorIds.action_inactive))

                // Dropping focus ends editing while the applied code stays shown; inputType is
                // left unchanged in this state.
                binding.editText.clearFocus()
            }
            PromoCodeButtonState.LOADING -> {
                // Blocks typing while a request is running; APPLY and INACTIVE undo both of these
                // settings.
                binding.editText.isFocusable = false
                binding.editText.inputType = InputType.TYPE_NULL
            }
            // Same editing setup as APPLY but with the inactive color; the click handler ignores
            // taps in this state.
            PromoCodeButtonState.INACTIVE -> {
                binding.titleView.text = binding.titleView.resources.getString(StringIds.promo_code_apply)
                binding.titleView.setTextColor(binding.editText.context.getThemeColor(ColorIds.action_inactive))

                binding.editText.isFocusableInTouchMode = true
                if (binding.editText.inputType == InputType.TYPE_NULL) {
                    binding.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }
        }
    }

    override fun openSignUp(initialPhone: String?, customTitle: String?, customSubtitle: String?) {
        // The values are packed in the order the contract reads them: phone, title, subtitle.
        registrationLauncher.launch(Triple(initialPhone, customTitle, customSubtitle))
    }

    override fun setPromoCodeHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun displayPromoCodeError(error: CharSequence?) {
        // A null or blank message clears the error text and turns error display off instead of
        // showing an empty error.
        if (error.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = error
            binding.inputLayout.isErrorEnabled = true
        }
    }

    // Makes the action button wide enough for either label so its size does not change between states
    fun adjustButtonWidth() {
        // Both labels are measured with the button's own paint, the horizontal padding is added,
        // and the wider result wins; for example, padding 16+16 with Apply at 70 px and Remove at
        // 90 px gives 32+90 = 122 px.
        val horizontalPadding =
            binding.titleView.paddingStart + binding.titleView.paddingEnd
        val textWidth = listOf(
            strings.getString(StringIds.promo_code_apply),
            strings.getString(StringIds.promo_code_remove)
        )
            .map { horizontalPadding + binding.titleView.paint.measureText(it) }
            .maxOfOrNull { it }
            ?: 0f

        binding.titleView.layoutParams.width = textWidth.toInt()
    }

    /**
     * Turns the (phone, title, subtitle) triple into the registration screen's intent; parseResult
     * discards the result code and data, so the launcher callback fires on every return.
     */
    class RegistrationResultContract :
        ActivityResultContract<Triple<String?, String?, String?>, Unit>() {
        override fun createIntent(
            context: Context,
            input: Triple<String?, String?, String?>
        ): Intent {
            return RegistrationActivity.createIntent(
                context,
                input.first,
                input.second,
                input.third,
                true
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
        }
    }

    companion object {
        fun newInstance(block: ComposeOrderBlock.PromoCode): ComposeOrderPromoCodeFragment {
            val fragment = ComposeOrderPromoCodeFragment()
            // The block is stored in the fragment arguments through the base class helper, so it
            // is still there when the fragment is recreated.
            fragment.arguments = ComposeOrderBlockFragment.createArguments(block)
            return fragment
        }
    }
}
