/*
 * Runs a person-login screen as a passive Moxy view: user actions on the phone field, password
 * field, visibility toggle, forgot-password link and submit area are forwarded to the presenter,
 * which calls back the view setters to change hints, visibility, submit styling, loading state and
 * messages. Phone input goes through phoneFormatUtils.bind, whose listener reports each change to
 * the presenter with a validity flag. The presenter comes from presenterProvider through
 * moxyPresenter, and phoneFormatUtils must be injected before onViewCreated runs, because the
 * field is read there.
 */
package com.zenberel.delivery.client.login_ui.person

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.FragmentLoginPersonBinding
import com.zenberel.utils.KeyboardUtils
import phone.PhoneFormatUtils
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.res.ResourceIds
import ru.mibetec.base.formatter.phone.local.PhoneChangeListener
import ru.mibetec.base.formatter.phone.local.bind
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class LoginPersonFragment : BaseMoxyFragment<LoginPersonPresenter>(), LoginPersonView {

    companion object Factory {
        fun create(): LoginPersonFragment = LoginPersonFragment()
    }

    /**
     * Created lazily on first access by moxyPresenter, using the inherited presenterProvider.
     */
    override val presenter: LoginPersonPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Read in onViewCreated, so injection has to finish before the view is created, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var phoneFormatUtils: PhoneFormatUtils

    private val binding by viewBinding(FragmentLoginPersonBinding::inflate)

    /**
     * Only the normalized number and its validity reach the presenter. The formatted string is not
     * passed on.
     */
    private val phoneFormatListener = object : PhoneChangeListener {
        override fun onPhoneChanged(isValid: Boolean, normalized: String, formatted: String) {
            presenter.onPhoneChanged(normalized, isValid)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
            ): ConstraintLayout {
                // The return type is narrowed to ConstraintLayout, so the inflated layout's root
                // has to be a ConstraintLayout.
                return binding.root
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            passwordVisibilityImageView.setOnClickListener {
                presenter.onPasswordVisibilityToggle()
            }
            forgotPasswordTextView.setOnClickListener {
                presenter.onForgotPasswordClick()
            }
            passwordEditText.onTextChangedByUser = {
                presenter.onPasswordChanged(it)
            }
            fabLayout.setOnClickListener {
                presenter.onSubmitClick()
            }

            // Attaches the formatter to phoneEditText. Its edits are reported through
            // phoneFormatListener, not through a direct listener on the field.
            phoneFormatUtils.bind(
                editTextToUpdate = phoneEditText,
                listener = phoneFormatListener
            )
            passwordEditText.tag = "passwordEditTextPerson"
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting puts the focus request and keyboard display in the view's message queue, so they
        // run after the current resume pass, once the field is attached.
        binding.phoneEditText.post {
            binding.phoneEditText.requestFocus()
            KeyboardUtils.showKeyboard(binding.phoneEditText)
        }
    }

    /**
     * The submit area's look changes only through its background resource. Its click listener
     * stays set in both states, so the presenter decides whether a submit goes ahead.
     */
    override fun activateSubmit() {
        binding.fabLayout.setBackgroundResource(ResourceIds.submitActiveBackground)
    }

    override fun deactivateSubmit() {
        binding.fabLayout.setBackgroundResource(ResourceIds.submitInactiveBackground)
    }

    override fun hideLoading() {
        binding.fabProgressBar.hide()
        binding.fabImageView.show()
    }

    /**
     * Swaps the submit icon for the progress bar. hideLoading reverses this.
     */
    override fun showLoading() {
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    /**
     * The forgot-password link is hidden and shown together with the password field.
     */
    override fun hidePasswordField() {
        binding.passwordTextInputLayout.setVisible(false)
        binding.forgotPasswordTextView.setVisible(false)
    }

    override fun showPasswordField() {
        binding.passwordTextInputLayout.setVisible(true)
        binding.forgotPasswordTextView.setVisible(true)
    }

    override fun setPhoneText(phone: String) {
        binding.phoneTextInputLayout.editText?.run {
            setText(phone)
            // Puts the cursor after the set text, so further typing appends.
            setSelection(length())
        }
    }

    override fun setPhoneHint(text: String) {
        binding.phoneTextInputLayout.hint = text
    }

    override fun setPasswordHint(text: String) {
        binding.passwordTextInputLayout.hint = text
    }

    override fun setForgotPasswordText(text: String) {
        binding.forgotPasswordTextView.text = text
    }

    override fun showSuccessMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun setPasswordVisibility(passwordVisible: Boolean) {
        // Changing inputType moves the cursor, so the end of the selection is saved here and
        // restored below.
        val selectionEnd = binding.passwordEditText.selectionEnd
        if (passwordVisible) {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.passwordVisibilityImageView.setImageResource(ResourceIds.passwordVisibleIcon)
        } else {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordVisibilityImageView.setImageResource(ResourceIds.passwordHiddenIcon)
        }
        binding.passwordEditText.setSelection(selectionEnd)
    }
}
