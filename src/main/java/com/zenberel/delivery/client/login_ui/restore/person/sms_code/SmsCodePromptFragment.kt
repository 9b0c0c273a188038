/*
 * A passive view for entering an SMS code: it passes user actions (code edits, back, resend tap,
 * submit tap) to the presenter. The presenter in turn calls the setters here to change texts, code
 * length, colours, errors and the loading state. The presenter comes from a Moxy delegate keyed by
 * class name. The phone and login flag are read from arguments that newInstance must have set.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenberel.delivery.client.databinding.FragmentSmsCodePromptBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.utils.KeyboardUtils
import moxy.ktx.MoxyKtxDelegate
import app.res.ColorIds
import app.res.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class SmsCodePromptFragment : BaseMoxyFragment<SmsCodePromptPresenter>(), SmsCodePromptView {

    companion object {
        /**
         * Stores the values under the same keys that the phone and isLogin getters read back.
         */
        fun newInstance(phone: String, isLogin: Boolean): SmsCodePromptFragment = SmsCodePromptFragment().apply {
            arguments = Bundle().apply {
                putString("phone", phone)
                putBoolean("is_login", isLogin)
            }
        }
    }

    /**
     * The factory lambda builds a presenter from presenterProvider only when the mvpDelegate has
     * none stored under this tag.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        SmsCodePromptPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }
    override val presenter: SmsCodePromptPresenter by presenterDelegate

    // UI
    private val bindingDelegate = viewBinding { inflater, parent, attach ->
        FragmentSmsCodePromptBinding.inflate(inflater, parent, attach)
    }
    private val binding by bindingDelegate

    // Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // The binding is inflated through the viewBinding delegate, and its root is a
        // ConstraintLayout, which matches the narrowed return type.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), ResourceIds.navigationIcon)
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackClicked()
        }
        // Code
        binding.codeView.apply {
            // Each edit is passed on as it stands, and the view keeps no copy of the code.
            inputListener = {
                presenter.onCodeChanged(it)
            }
        }
        // Resend
        binding.titleView.setOnClickListener {
            presenter.onResendClicked()
        }
        // Submit
        binding.progressContainer.setOnClickListener {
            // Taps always reach the presenter, because enableSubmit and disableSubmit change only
            // the background, not clickability.
            presenter.submitCodeIfComplete()
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested before the keyboard is shown, so the keyboard attaches to the code
        // field on every resume.
        binding.codeView.requestFocus()
        KeyboardUtils.showKeyboard(binding.codeView)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackClicked()
        // Returning true reports the press as handled and leaves navigation to the presenter.
        return true
    }

    override fun setResendText(text: String) {
        binding.titleView.text = text
    }

    override fun setTargetCodeLength(targetCodeLength: Int) {
        binding.codeView.codeLength = targetCodeLength
    }

    override fun disableResend() {
        // Only the colour changes, so taps on titleView still reach onResendClicked while resend
        // is disabled.
        binding.titleView.setTextColor(ResourcesCompat.getColor(resources, ColorIds.colorTextDisabled, null))
    }

    override fun enableResend() {
        binding.titleView.setTextColor(ResourcesCompat.getColor(resources, ColorIds.colorTextActive, null))
    }

    override fun clearCode() {
        binding.codeView.code = ""
    }

    override fun setCode(text: String?) {
        // Null is treated like clearCode and leaves an empty field.
        binding.codeView.code = text ?: ""
    }

    override fun setTitle(text: String) {
        binding.hintView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.messageView.text = text
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showInputError(text: String) {
        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        binding.inputLayout.error = text
        (activity as BaseActivity).vibrate()
    }

    override fun hideInputError() {
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
    }

    override fun enableSubmit() {
        binding.progressContainer.setBackgroundResource(ResourceIds.submitBackgroundEnabled)
    }

    override fun disableSubmit() {
        binding.progressContainer.setBackgroundResource(ResourceIds.submitBackgroundDisabled)
    }

    override fun showLoading() {
        // hideLoading reverses this swap of icon and progress bar.
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.hide()
    }

    /**
     * This throws if arguments are missing or hold no phone, whereas isLogin falls back to false
     * when its key is absent.
     */
    val phone: String get() = requireArguments().getString("phone")!!

    val isLogin: Boolean get() = requireArguments().getBoolean("is_login")
}
