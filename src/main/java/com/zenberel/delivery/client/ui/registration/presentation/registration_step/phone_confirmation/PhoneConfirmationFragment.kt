/*
 * Runs the phone confirmation screen, where the user types a code as a passive view of a Moxy
 * presenter. Taps on the resend text and the container, plus each code change, go to the
 * presenter. The presenter pushes back the title, errors, code length, the resend label and the
 * button state through the view methods. The last button state is kept so a container tap reaches
 * the presenter only while the state is ACTIVE.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import app.ui.binding.PhoneConfirmationBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import strings.StringProvider
import moxy.ktx.moxyPresenter
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding

class PhoneConfirmationFragment : BaseMoxyFragment<PhoneConfirmationPresenter>(),
    PhoneConfirmationView {

    @Inject
    lateinit var strings: StringProvider

    /**
     * Текущее состояние кнопки
     */
    private lateinit var currentFabButtonState: FabButtonState

    /**
     * The moxyPresenter delegate builds the presenter from presenterProvider and keeps it across
     * configuration changes.
     */
    override val presenter: PhoneConfirmationPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * onCreateView returns this binding's root, so every view access goes through it.
     */
    private val binding: PhoneConfirmationBinding by viewBinding(PhoneConfirmationBinding::inflate)

    private fun setListeners() {
        binding.resendText.setOnClickListener {
            presenter.onSendAgainClicked()
        }
        binding.codeView.inputListener = {
            presenter.onTextEntered(it)
        }
        binding.containerLayout.setOnClickListener {
            // Taps while INACTIVE or LOADING are dropped, which stops a second submit while a
            // request is running.
            if (currentFabButtonState == FabButtonState.ACTIVE) {
                presenter.onFabClicked()
            }
        }
    }

    override fun setBodyText(text: String) {
        binding.titleText.text = text
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus
            .makeOnView(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    /**
     * The host activity must be a BaseActivity, since it is cast to one to vibrate.
     */
    override fun showInputError(errorText: String) {
        binding.codeInputLayout.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun setRequiredCodeLength(length: Int) {
        binding.codeView.codeLength = length
    }

    override fun clearInputError() {
        with(binding.codeInputLayout) {
            error = null
            // Setting the text to null alone leaves the error area enabled; turning isErrorEnabled
            // off clears it as well.
            isErrorEnabled = false
        }
    }

    override fun setSendAgainText(text: String, @ColorRes color: Int) {
        binding.resendText.text = text
        // The color is a resource id, so it is resolved to a color value before it is applied.
        binding.resendText.setTextColor(resources.getColor(color))
    }

    override fun setUserInput(text: String) {
        binding.codeView.code = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that strings is ready before onViewCreated reads it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard comes back after the user returns to the screen.
        binding.codeView.requestFocus()
        KeyboardUtils.showKeyboard(binding.codeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.text = strings.getString(StringIds.phoneConfirmationSubtitle)
        // Default body text, which setBodyText may replace later.
        binding.titleText.text = strings.getString(StringIds.phoneConfirmationBody)
        setListeners()
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState
        // Each state sets its own icon; the progress bar is shown only for LOADING.
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.logoImage.setImageResource(ResourceIds.fabActive)
                binding.progressBar.visibility = View.GONE
            }

            FabButtonState.INACTIVE -> {
                binding.logoImage.setImageResource(ResourceIds.fabInactive)
                binding.progressBar.visibility = View.GONE
            }

            FabButtonState.LOADING -> {
                binding.logoImage.setImageResource(ResourceIds.fabLoading)
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun newInstance() = PhoneConfirmationFragment()
    }
}
