/*
 * Implements the store login screen, which shows whatever the presenter commands and passes user
 * input back to it. onViewCreated connects each control to a presenter callback. The presenter
 * then calls back through the LoginView methods to set hints, text, submit-button styling, the
 * loading spinner and snackbars. The keyboard opens on the email field when the view is created
 * and again on every resume.
 */
package com.zenberel.delivery.client.login_ui.store

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenberel.delivery.client.databinding.FragmentLoginStoreBinding
import com.zenberel.utils.KeyboardUtils

import moxy.ktx.moxyPresenter

import app.res.ResourceIds

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class LoginStoreFragment: BaseMoxyFragment<LoginStorePresenter>(), LoginView {

    /**
     * moxyPresenter binds the presenter to the Moxy delegate, so the same instance is kept across
     * view recreation and only the view is reattached.
     */
    override val presenter: LoginStorePresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        fun create(): LoginStoreFragment = LoginStoreFragment()
    }

    private val binding by viewBinding(FragmentLoginStoreBinding::inflate)

    /**
     * The return type is narrowed to ConstraintLayout, so the inflated binding root must be that
     * layout type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clearButton toggles password visibility, errorText acts as the forgot-password link and
        // overlay acts as the submit button. The onTextChangedByUser callbacks send every edit to
        // the presenter, so its email and password copies follow the fields.
        binding.clearButton.setOnClickListener { presenter.togglePasswordVisibility() }
        binding.errorText.setOnClickListener { presenter.onForgotPasswordClick() }
        binding.inputField.onTextChangedByUser = { presenter.onPasswordChanged(it) }
        binding.overlay.setOnClickListener { presenter.onSubmitClick() }
        binding.searchField.onTextChangedByUser = { presenter.onEmailChanged(it) }
        KeyboardUtils.showKeyboard(binding.searchField)
        binding.inputField.tag = "passwordEditTextStore"
    }

    override fun onResume() {
        super.onResume()

        // Posting defers focus and the keyboard until the field's message queue runs, after the
        // view is attached; this repeats on every return to the screen.
        binding.searchField.post {
            binding.searchField.requestFocus()
            KeyboardUtils.showKeyboard(binding.searchField)
        }
    }



    override fun setEmailHint(text: String) {
        binding.searchInputLayout.hint = text
    }

    override fun setPasswordHint(text: String) {
        binding.secondaryInputLayout.hint = text
    }

    override fun setForgotPasswordText(text: String) {
        binding.errorText.text = text
    }

    override fun setEmailText(email: String) {
        binding.searchInputLayout.editText?.setText(email)
        binding.searchInputLayout.editText?.setSelection(email.length)
    }

    override fun submitActive() {
        binding.overlay.setBackgroundResource(ResourceIds.gradient_login_button_active)
    }

    override fun submitInactive() {
        binding.overlay.setBackgroundResource(ResourceIds.gradient_login_button_inactive)
    }

    override fun setPasswordVisibility(passwordVisible: Boolean) {
        // The cursor index is saved first because assigning a new inputType can move the
        // selection; it is restored on the last line, so a cursor at 3 stays at 3.
        val cursorPosition = binding.inputField.selectionEnd
        // Both variants carry the TYPE_CLASS_TEXT bit, combined with the visible or hidden
        // password variation.
        val inputType = if (passwordVisible) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The icon follows the new state: ic_visibility_on while the password is shown,
        // ic_visibility_off while it is masked.
        val icon = if (passwordVisible) ResourceIds.ic_visibility_on
        else ResourceIds.ic_visibility_off
        binding.inputField.inputType = inputType
        binding.clearButton.setImageResource(icon)
        binding.inputField.setSelection(cursorPosition)
    }

    override fun showLoading() {
        // The progress bar takes the place of the button icon; hideLoading reverses the swap.
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.hide()
    }

    override fun showSuccessMessage(text: String) {
        // Snackbars are attached to the host activity, so requireActivity throws if this runs
        // while the fragment is detached.
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

}
