/*
 * Handles the phone-number step of registration: the field is bound to a phone formatter whose
 * listener passes each normalized number and its validity to the presenter, and the presenter
 * drives the screen back through the view methods (titles, agreement text, errors, input text and
 * button state). Injection in onCreate must come before onViewCreated, which binds
 * phoneFormatUtils. A tap on the container layout reaches the presenter only when the last state
 * it pushed was ACTIVE. Agreement links go to the presenter, which answers with openPdf or
 * openExternalUrl; a failed PDF launch falls back to the presenter's help dialog, and
 * showPdfViewers offers a store search.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.zenberel.delivery.client.databinding.RegistrationStepPhoneFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import phone.PhoneFormatUtils
import java.net.URLEncoder
import javax.inject.Inject
import app.logging.logError
import moxy.ktx.moxyPresenter
import app.res.DrawableIds
import ru.mibetec.base.formatter.phone.local.PhoneChangeListener
import ru.mibetec.base.formatter.phone.local.bind
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.utils.AlertStyle
import ru.mibetec.base.utils.showAlert
import ru.mibetec.base.utils.viewBinding

internal class PhoneFragment : BaseMoxyFragment<PhonePresenter>(), PhoneView {
    companion object {
        /**
         * A null fromLogin is stored as false, so every argument bundle built here carries a
         * boolean under that key.
         */
        fun newInstance(
            initialPhone: String?,
            customTitle: String?,
            customSubtitle: String?,
            fromLogin: Boolean?
        ) = PhoneFragment().apply {
            arguments = Bundle().apply {
                putString("initial_phone", initialPhone)
                putString("custom_title", customTitle)
                putString("custom_subtitle", customSubtitle)
                putBoolean("fromLogin", fromLogin ?: false)
            }
        }
    }

    /**
     * These lazy values read the arguments on first access and stay null when the fragment has no
     * arguments.
     */
    val customTitle: String? by lazy { arguments?.getString("custom_title") }
    val customSubtitle: String? by lazy { arguments?.getString("custom_subtitle") }
    val initialPhone: String? by lazy { arguments?.getString("initial_phone") }
    /**
     * Null only without arguments, since newInstance always puts this key.
     */
    val fromLogin: Boolean? by lazy { arguments?.getBoolean("fromLogin") }

    @Inject
    lateinit var phoneFormatUtils: PhoneFormatUtils

    override val presenter: PhonePresenter by moxyPresenter {
        presenterProvider.get()
    }
    /**
     * Holds the last state pushed by the presenter, so taps can be filtered here without asking
     * it.
     */
    private lateinit var currentFabButtonState: FabButtonState

    /**
     * The formatted string is not forwarded; the presenter gets only the normalized number and
     * whether the formatter judged it valid.
     */
    private val phoneListener = object : PhoneChangeListener {
        override fun onPhoneChanged(isValid: Boolean, normalized: String, formatted: String) {
            presenter.onPhoneTextChanged(normalized, isValid)
        }
    }
    private val binding by viewBinding(RegistrationStepPhoneFragmentBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before onViewCreated, where setupPhoneInput binds the injected
        // phoneFormatUtils.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the focus and keyboard request until the field has been attached and laid
        // out.
        binding.phoneEditText.post {
            focusPhoneField()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this movement method the links in the agreement HTML would not respond to taps.
        binding.eulaTextView.movementMethod = LinkMovementMethod.getInstance()
        setupPhoneInput()
    }

    private fun focusPhoneField() {
        binding.phoneEditText.requestFocus()
        KeyboardUtils.showKeyboard(binding.phoneEditText)
    }

    private fun setupPhoneInput() {
        // The whole container layout acts as the next button.
        binding.containerLayout.setOnClickListener { onFabClicked(it) }
        phoneFormatUtils.bind(binding.phoneEditText, listener = phoneListener)
    }

    private fun onFabClicked(view: View) {
        // Taps while INACTIVE or LOADING are dropped, so a second tap during a request does not
        // send it again.
        if (currentFabButtonState == FabButtonState.ACTIVE) {
            presenter.onFabClicked()
        }
    }

    /**
     * Each state pairs an arrow icon with the progress bar; only LOADING shows progress.
     */
    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.logoImage.setImageResource(DrawableIds.ic_next_yellow)
                binding.progressBar.isVisible = false
            }
            FabButtonState.INACTIVE -> {
                binding.logoImage.setImageResource(DrawableIds.ic_next_gray)
                binding.progressBar.isVisible = false
            }
            FabButtonState.LOADING -> {
                binding.logoImage.setImageResource(DrawableIds.ic_next_black)
                binding.progressBar.isVisible = true
            }
            else -> {
                // nothing
            }
        }
    }

    override fun setSubtitle(text: String) {
        binding.subtitleText.setText(text)
    }

    override fun setEulaText(text: String) {
        // The agreement text arrives as HTML; each tapped link is handed to presenter.openDocument
        // for routing.
        binding.eulaTextView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.eulaTextView.setLinkClickListener { presenter.openDocument(it) }
    }

    override fun inputError(errorText: String) {
        // Besides showing the message under the field, the host activity is made to vibrate.
        binding.inputLayout.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun clearInputError() {
        binding.inputLayout.error = null
        // Clearing the text and turning error display off both happen, so no error state is left
        // on the layout.
        binding.inputLayout.isErrorEnabled = false
    }

    override fun setUserInput(text: String) {
        binding.phoneEditText.setText(text)
        // The cursor is moved to the end so further typing appends to the set text.
        binding.phoneEditText.setSelection(binding.phoneEditText.length())
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun setTitle(text: String) {
        // The title text goes to the footerText view.
        binding.footerText.setText(text)
    }

    override fun openPdf(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(url), "application/pdf")
                // Grants the chosen viewer read access to the document URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            requireContext().startActivity(intent)
        } catch (exception: Exception) {
            logError(exception) { "Cannot open document" }
            presenter.showHelpDialog()
        }
    }

    override fun openExternalUrl(url: String) {
        // Unlike openPdf, this launch is not wrapped in a try block.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showPdfViewers(message: String, okButtonText: String, cancelButtonText: String) {
        requireContext().showAlert(AlertMessage(
            message = message,
            positiveOption = AlertMessageOption(
                okButtonText,
                AlertMessageOption.Style.PRIMARY
            ) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // Searches the store's apps for the URL-encoded query "pdf viewer"; a
                        // failure to launch is only logged.
                        data = Uri.parse("market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps")
                    }
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    logError(e) { "No market on device" }
                }
            },
            negativeOption = AlertMessageOption(
                cancelButtonText,
                AlertMessageOption.Style.FLAT
            )
        ), AlertStyle.POPUP_DIALOG)
    }
}
