/*
 * Shows the password step and relays input to PasswordPresenter: each edit goes to onTextChanged,
 * the end icon calls onPasswordVisibilityToggle, and a frame tap calls onFabClicked. The presenter
 * answers through the PasswordView methods, which set the text, the masking, the error line, the
 * snackbar and the button icon. On every resume the field takes focus and the keyboard opens.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ResourceIds
import app.res.StringIds
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import databinding.RegistrationStepNameFragmentBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding
import strings.StringProvider

/** The registration step where the new person picks a password (the text-input step's layout). */
class PasswordFragment : BaseMoxyFragment<PasswordPresenter>(), PasswordView {

    /**
     * Must be assigned before onViewCreated runs, since that method reads it at once; an unset
     * value throws UninitializedPropertyAccessException.
     */
    lateinit var strings: StringProvider

    /**
     * moxyPresenter lets Moxy keep the presenter across view recreation, creating it from
     * presenterProvider on first use.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Last state the presenter set; a frame tap submits only when it is ACTIVE, so taps while
     * LOADING or INACTIVE are dropped.
     */
    private lateinit var fabButtonState: FabButtonState

    private val binding: RegistrationStepNameFragmentBinding by viewBinding(RegistrationStepNameFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintView.text = strings.getString(StringIds.newPasswordTitle)
        binding.titleView.text = strings.getString(StringIds.newPasswordSubtitle)
        binding.inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.inputLayout.setEndIconOnClickListener { presenter.onPasswordVisibilityToggle() }
        // The field starts masked, matching the presenter's passwordVisible, which also starts
        // false.
        setPasswordInputVisibility(false)
        binding.inputField.addTextChangedListener(TextChangeWatcher { presenter.onTextChanged(it) })
        binding.frame.setOnClickListener { if (fabButtonState == FabButtonState.ACTIVE) presenter.onFabClicked() }
    }

    override fun onResume() {
        super.onResume()
        binding.inputField.requestFocus()
        KeyboardUtils.showKeyboard(binding.inputField)
    }

    override fun setPasswordInputVisibility(visible: Boolean) {
        // The variation is ORed with TYPE_CLASS_TEXT; VISIBLE_PASSWORD shows the characters and
        // PASSWORD masks them.
        binding.inputField.inputType = InputType.TYPE_CLASS_TEXT or
            if (visible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Keeps the cursor at the end of the text after the input type changes.
        binding.inputField.setSelection(binding.inputField.length())
    }

    override fun showErrorMessage(message: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, message).show()
    }

    override fun showInputError(message: String) {
        // The vibrate call needs the host activity to be a BaseActivity, or the cast throws
        // ClassCastException.
        binding.inputLayout.error = message
        (activity as BaseActivity).vibrate()
    }

    override fun clearInputError() {
        binding.inputLayout.error = null
        // Turning isErrorEnabled off also removes the room TextInputLayout keeps for the error
        // line.
        binding.inputLayout.isErrorEnabled = false
    }

    override fun setUserInput(input: String) {
        binding.inputField.setText(input)
        binding.inputField.setSelection(input.length)
    }

    override fun setFabButtonState(state: FabButtonState) {
        fabButtonState = state
        binding.iconView.setImageResource(
            when (state) {
                FabButtonState.ACTIVE -> ResourceIds.ic_arrow_forward
                FabButtonState.INACTIVE -> ResourceIds.ic_arrow_inactive
                FabButtonState.LOADING -> ResourceIds.ic_empty
            }
        )
        binding.progressBar.visibility = if (state == FabButtonState.LOADING) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = PasswordFragment()
    }
}
