/*
 * Runs the name-entry step of client registration as a Moxy view whose presenter drives the screen
 * through the NameStepView callbacks. Each text edit is sent to the presenter, which replies with
 * error, input and button-state updates. The presenter sets the button state first, and that
 * stored state decides whether a tap on the frame goes back to it. When the screen resumes it
 * takes focus and shows the keyboard.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import databinding.RegistrationStepNameFragmentBinding
import dagger.android.support.AndroidSupportInjection
import moxy.ktx.moxyPresenter
import app.res.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

class NameFragment : BaseMoxyFragment<NamePresenter>(), NameStepView {

    /**
     * Gets the presenter from the injected provider through the Moxy delegate, so every access
     * returns the same instance.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Must be set by setFabButtonState before any click reaches onFabClicked, because reading an
     * unset lateinit property throws.
     */
    private lateinit var fabButtonState: FabButtonState

    private val binding: RegistrationStepNameFragmentBinding by viewBinding(RegistrationStepNameFragmentBinding::inflate)

    override fun createPresenter(): NamePresenter {
        return presenter
    }

    override fun showTitle(title: CharSequence) {
        binding.hintView.text = title
    }

    override fun showDescription(description: CharSequence) {
        binding.titleView.text = description
    }

    override fun showInputError(errorText: String) {
        binding.inputLayout.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun hideKeyboard() {
        (activity as BaseActivity).hideKeyboard()
    }

    override fun clearInputError() {
        // Turning error display off as well removes the space the error line took up.
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
    }

    override fun setUserInput(text: String) {
        binding.inputField.setText(text)
        // Puts the cursor after the last character, for example at index 4 for "Anna".
        binding.inputField.setSelection(text.length)
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        fabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.iconView.setImageResource(ResourceIds.ic_arrow_forward)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.iconView.setImageResource(ResourceIds.ic_arrow_inactive)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.iconView.setImageResource(ResourceIds.ic_empty)
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Picasso's fetch downloads the image into its cache without a target, so a later screen can
     * show it without waiting.
     */
    override fun preloadSuccessfulRegistrationImage(url: String) {
        ImageLoader.createPicasso(context)
            .load(Uri.parse(url))
            .fetch()
    }

    private fun setListeners() {
        // Sends every edit to the presenter, which works out the validation and button state.
        binding.inputField.addTextChangedListener(TextChangeWatcher { createPresenter().onTextChanged(it) })

        binding.frame.setOnClickListener(::onFabClicked)
    }

    private fun onFabClicked(view: View) {
        // Clicks while INACTIVE or LOADING are dropped, so a request in progress is not sent
        // twice.
        if (fabButtonState == FabButtonState.ACTIVE) {
            createPresenter().onFabClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.inputField.requestFocus()
        KeyboardUtils.showKeyboard(binding.inputField)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the binding views exist only once the view has been
        // created.
        setListeners()
    }

    companion object {

        fun newInstance(): NameFragment = NameFragment()
    }

    override fun showErrorMessage(text: String) {
        // requireView throws if this is called while the fragment has no view.
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }
}
