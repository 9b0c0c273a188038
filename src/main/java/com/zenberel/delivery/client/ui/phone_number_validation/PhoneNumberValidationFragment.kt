/*
 * Runs a verification-code entry screen: it reads a phone number and a card flag from its
 * arguments, shows the code input with the keyboard, and forwards typed codes, fab taps and
 * description taps to a presenter held as PhoneNumberValidationView. The presenter is attached in
 * onResume and detached in onPause, so its calls back into this screen are only wired while the
 * fragment is resumed. Results leave through the hosting PhoneNumberValidationActivity, either
 * with the phone number and card flag or with a payment-error flag. The card-binding flow is
 * pushed onto the FragmentStackActivity, and its result is handed back to the presenter.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ResourceIds
import app.res.StringIds
import databinding.VerificationCodeBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import strings.StringProvider

class PhoneNumberValidationFragment: BaseFragment(), PhoneNumberValidationScreen {

    companion object {

        /**
         * Puts both values in the argument bundle, which is kept across fragment re-creation; the
         * lazy phoneNumber and shouldAddCard read them back, and requireArguments throws if the
         * fragment was built without this method.
         */
        fun newInstance(phoneNumber: String, shouldAddCard: Boolean): PhoneNumberValidationFragment {
            val fragment = PhoneNumberValidationFragment()
            val args = Bundle()
            args.putString(PHONE_NUMBER, phoneNumber)
            args.putBoolean(SHOULD_ADD_CARD, shouldAddCard)
            fragment.arguments = args
            return fragment
        }

        private const val PHONE_NUMBER = "phone_number"
        private const val SHOULD_ADD_CARD = "should_add_card"
    }

    private val binding by viewBinding(VerificationCodeBinding::inflate)
    /**
     * Must be assigned before onViewCreated, which reads the title texts from it.
     */
    lateinit var strings: StringProvider
    val phoneNumber: String by lazy {
        requireArguments().getString(PHONE_NUMBER, null)
    }
    /**
     * Falls back to false when the key is absent from the arguments.
     */
    val shouldAddCard: Boolean by lazy {
        requireArguments().getBoolean(SHOULD_ADD_CARD, false)
    }
    /**
     * Holds the last state passed to setFabButtonState; setFabButtonState must run before the
     * first fab tap, because onFabClicked reads this lateinit.
     */
    private lateinit var currentFabButtonState: FabButtonState
    /**
     * Must be assigned before onResume attaches it; PhoneNumberValidationPresenterFactory builds
     * it from this fragment's phone number and card flag.
     */
    lateinit var presenter: PhoneNumberValidationView

    override fun onPause() {
        super.onPause()
        // Detaching first stops the presenter from driving views while the screen is paused.
        presenter.detachView()
        KeyboardUtils.hideKeyboard(binding.codeView)
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // Focus goes to the code view before the keyboard is shown, so typing lands in the code
        // field.
        binding.codeView.requestFocus()
        KeyboardUtils.showKeyboard(binding.codeView)
    }

    override fun showPhoneError(text: String) {
        binding.titleText.text = text
    }

    /**
     * Ends the screen through the host activity, handing back the phone number and whether a card
     * was added.
     */
    override fun showPhoneFormat(phoneNumber: String, isCardAdded: Boolean) {
        (baseActivity as PhoneNumberValidationActivity).finishWithPhoneNumber(phoneNumber, isCardAdded)
    }

    /**
     * Ends the screen through the host activity with the payment-error flag; no progress view is
     * changed here.
     */
    override fun setProgressVisible(isPaymentError: Boolean) {
        (baseActivity as PhoneNumberValidationActivity).finishWithPaymentError(isPaymentError)
    }

    override fun getScreenName(): String {
        return "verify_code_screen"
    }

    /**
     * Shows the text as an error-style snackbar on the fragment's root view; requireView throws if
     * the view is gone.
     */
    override fun showTitle(text: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showSubtitle(text: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    /**
     * Marks the code field with the error text and vibrates the device through the activity.
     */
    override fun showHint(errorText: String) {
        binding.codeLayout.error = errorText
        baseActivity.vibrate()
    }

    override fun hideKeyboard() {
        baseActivity.hideKeyboard()
    }

    /**
     * Sets how many characters the code view takes.
     */
    override fun showErrorResource(length: Int) {
        binding.codeView.codeLength = length
    }

    /**
     * Undoes showHint by removing the error text and switching the error state off.
     */
    override fun clearCode() {
        binding.codeLayout.error = null
        binding.codeLayout.isErrorEnabled = false
    }

    override fun showCodeScreen() {
        // The callback passes the card-binding result back to presenter.showBankCardBinding.
        val bankCardFragment = BankCardBindingFlowFragment.newInstance(BankCardBindingFlowType.ANONYMOUS_ORDER) {
            presenter.showBankCardBinding(it)
        }
        (requireActivity() as FragmentStackActivity).showFragment(bankCardFragment)
    }

    override fun showCountdown(text: String, color: Int) {
        binding.descriptionText.text = text
        // The color argument is a resource id, resolved here through resources.
        binding.descriptionText.setTextColor(resources.getColor(color))
    }

    override fun showMessage(text: String) {
        binding.codeView.code = text
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view comes from the viewBinding delegate, so the passed inflater and container are
        // not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            phoneText.text = strings.getString(StringIds.phoneNumberText)
            titleText.text = strings.getString(StringIds.verificationTitle)
            descriptionText.setOnClickListener(this@PhoneNumberValidationFragment::onSubmitClicked)
            // Each input event from the code view is forwarded as its value to
            // presenter.showPhoneNumber.
            codeView.inputListener = {
                presenter.showPhoneNumber(it)
            }
            closeButton.setOnClickListener(this@PhoneNumberValidationFragment::onBackClicked)
            fabButton.setOnClickListener(this@PhoneNumberValidationFragment::onFabClicked)
        }
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState
        // Only LOADING shows the progress bar; ACTIVE and INACTIVE hide it, and any other state
        // leaves the icon and progress bar unchanged.
        when(buttonState) {
            FabButtonState.ACTIVE -> {
                binding.iconImage.setImageDrawable(resources.getDrawable(ResourceIds.fabActive))
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.iconImage.setImageDrawable(resources.getDrawable(ResourceIds.fabLoading))
                binding.progressBar.visibility = View.VISIBLE
            }
            FabButtonState.INACTIVE -> {
                binding.iconImage.setImageDrawable(resources.getDrawable(ResourceIds.fabInactive))
                binding.progressBar.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // A tap on the description text calls presenter.hideProgress.
        presenter.hideProgress()
    }

    private fun onBackClicked(view: View) {
        baseActivity.onBackPressed()
    }

    private fun onFabClicked(view: View) {
        // Taps while LOADING or INACTIVE are ignored, so a request is only sent while the fab is
        // ACTIVE.
        if (currentFabButtonState == FabButtonState.ACTIVE) {
            presenter.showCodeRequested()
        }
    }
}
