/*
 * Shows the phone entry step of password recovery and forwards user input to PhonePromptPresenter,
 * which drives the screen back through the PhonePromptView callbacks. Typed text passes through
 * phoneFormatUtils.bind, whose listener reports the formatted number and whether it is complete.
 * The presenter uses that flag to switch the submit panel's look, and a click on the frame asks it
 * to request a code. While the request runs, the icon is swapped for a progress bar.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.databinding.FragmentPhonePromptBinding
import com.zenberel.utils.KeyboardUtils
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import phone.PhoneFormatUtils
import app.res.ResourceIds
import ru.mibetec.base.formatter.phone.local.PhoneChangeListener
import ru.mibetec.base.formatter.phone.local.bind
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class PhonePromptFragment : BaseMoxyFragment<PhonePromptPresenter>(), PhonePromptView {
    companion object {
        fun create(): PhonePromptFragment {
            return PhonePromptFragment()
        }
    }

    /**
     * Moxy keeps this presenter across view re-creation, and the instance comes from
     * presenterProvider.
     */
    override val presenter: PhonePromptPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentPhonePromptBinding::inflate)

    /**
     * Only the formatted text and the completeness flag go to the presenter, because the number is
     * normalized later, at submit time.
     */
    private val phoneFormatListener = object : PhoneChangeListener {
        override fun onPhoneChanged(isCompletePhone: Boolean, normalized: String, formatted: String) {
            presenter.onPhoneChanged(formatted, isCompletePhone)
        }
    }

    @Inject
    lateinit var phoneFormatUtils: PhoneFormatUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), ResourceIds.ic_back)
        binding.toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        // phoneFormatUtils must be injected before this point, or the lateinit access throws.
        phoneFormatUtils.bind(binding.phoneEditText, listener = phoneFormatListener)
        binding.phoneEditText.requestFocus()
        KeyboardUtils.showKeyboard(binding.phoneEditText)
        // The frame stays clickable while the panel looks disabled, but the presenter ignores
        // clicks until the number is complete.
        binding.frame.setOnClickListener { presenter.onSubmitClick() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    /**
     * Back is handed to the presenter's router, and returning true reports the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackClick()
        return true
    }

    override fun setSubtitle(text: String) {
        binding.titleText.text = text
    }
    override fun setTitle(text: String) {
        binding.footerText.text = text
    }
    override fun enableSubmit() {
        binding.frame.setBackgroundResource(ResourceIds.confirm_bottom_panel_button_background)
    }

    override fun disableSubmit() {
        binding.frame.setBackgroundResource(ResourceIds.ic_check_disabled_vector)
    }
    override fun showErrorMessage(text: String) {
        val snackbar = SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text)
        snackbar.show()
    }

    override fun showLoading() {
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.hide()
    }
}
