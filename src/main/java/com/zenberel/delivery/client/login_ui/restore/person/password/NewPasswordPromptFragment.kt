/*
 * Shows the new-password prompt and forwards toolbar back, the visibility toggle, text edits and
 * taps on the submit frame to the presenter. The presenter calls back the view methods to switch
 * submit state, loading, texts and input type. The phone is required in the arguments, and reading
 * it throws if it is missing. When the view is created, the input field takes focus and the
 * keyboard is shown.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.databinding.FragmentNewPasswordPromptBinding
import com.zenberel.utils.KeyboardUtils
import phone.PhoneFormatUtils
import moxy.ktx.moxyPresenter
import app.res.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class NewPasswordPromptFragment : BaseMoxyFragment<NewPasswordPromptPresenter>(), NewPasswordPromptView {

    lateinit var phoneFormatUtils: PhoneFormatUtils

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Throws when the argument is missing or null; newInstance always stores a non-null phone.
     */
    val phone: String
        get() = requireArguments().getString("phone")!!

    private val binding by viewBinding(FragmentNewPasswordPromptBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), ResourceIds.navigationBackIcon)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }

        binding.clearButton.setOnClickListener { presenter.togglePasswordVisibility() }
        binding.inputField.onTextChangedByUser = { presenter.onPasswordTextChanged(it) }
        // Taps on the frame submit. enableSubmit and disableSubmit only swap its background and
        // leave this listener in place.
        binding.frame.setOnClickListener { presenter.submit() }

        binding.inputField.requestFocus()
        KeyboardUtils.showKeyboard(binding.inputField)
    }


    override fun setPasswordVisibility(passwordVisible: Boolean) {
        // The cursor end is saved before inputType changes and restored afterwards, so toggling
        // keeps the caret where it was, for example at 5 after typing five characters.
        val pos = binding.inputField.selectionEnd
        if (passwordVisible) {
            // The visible variation is combined with TYPE_CLASS_TEXT, like the hidden branch,
            // which combines the password variation with the text class.
            binding.inputField.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.clearButton.setImageResource(ResourceIds.passwordVisibleIcon)
        } else {
            binding.inputField.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.clearButton.setImageResource(ResourceIds.passwordHiddenIcon)
        }
        binding.inputField.setSelection(pos)
    }

    override fun onBackPressed(): Boolean {
        // Back presses take the same presenter.goBack path as the toolbar arrow, and true is
        // returned for every press.
        presenter.goBack()
        return true
    }

    override fun disableSubmit() {
        binding.frame.setBackgroundResource(ResourceIds.submitDisabledBackground)
    }

    override fun showErrorMessage(text: String) {
        // Shows the text as an error-style snackbar on this fragment's view; requireView throws if
        // the view no longer exists.
        SnackbarPlus
                .makeOnView(requireView(), SnackbarPlus.Style.ERROR, text)
                .show()
    }

    override fun setTitle(text: String) {
        binding.errorView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.hintView.text = text
    }

    override fun showInputError() {
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
    }

    override fun showLoading() {
        // The FAB icon and progress bar swap visibility; hideLoading reverses the swap.
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    override fun enableSubmit() {
        binding.frame.setBackgroundResource(ResourceIds.submitEnabledBackground)
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.hide()
    }

    companion object {

        fun newInstance(phone: String): NewPasswordPromptFragment {
            return NewPasswordPromptFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                }
            }
        }
    }
}
