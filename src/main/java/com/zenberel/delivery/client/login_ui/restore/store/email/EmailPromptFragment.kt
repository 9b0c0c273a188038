/*
 * Shows an email entry screen whose logic lives in EmailPromptPresenter. The caller's callback is
 * stored on the fragment when it is created, and the presenter factory later reads it from
 * fragment.callback. User edits, back navigation and taps on the continue frame are forwarded to
 * the presenter. The presenter then drives the view through the EmailPromptView methods to set its
 * texts and to switch the continue background between active and inactive.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.res.ResourceIds
import com.zenberel.delivery.client.databinding.FragmentEmailPromptBinding

import com.zenberel.utils.KeyboardUtils

import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.utils.viewBinding

/**
 * Фрагмент, запрашивающий у юзера почту
 */
class EmailPromptFragment :
    BaseMoxyFragment<EmailPromptPresenter>(), EmailPromptView, RetainedInstance<(String) -> Unit> {

    companion object {
        /**
         * The presenter factory reads the callback from this fragment, so it has to be set here
         * before the presenter is created.
         */
        fun createFragment(onEmailSelected: (email: String) -> Unit) = EmailPromptFragment().apply {
            this.callback = onEmailSelected
        }
    }

    /**
     * The presenter comes from presenterProvider and is kept by Moxy across view recreation.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentEmailPromptBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        return binding.root
    }

    override fun setTitle(text: String) {
        binding.subtitleText.text = text
    }

    override fun setSubtitle(text: String) {
        binding.titleText.text = text
    }

    /**
     * Shown when the presenter accepts the typed email.
     */
    override fun submitActive() {
        binding.frameLayout.setBackgroundResource(ResourceIds.submitActiveBackground)
    }

    override fun submitInactive() {
        binding.frameLayout.setBackgroundResource(ResourceIds.submitInactiveBackground)
    }

    override fun setEmailHint(text: String) {
        binding.searchField.hint = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), ResourceIds.navigationBackIcon))
        binding.toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
        // Each change goes to the presenter, which stores the text, checks it and toggles the
        // continue background.
        binding.searchField.onTextChangedByUser = { presenter.onEmailChanged(it) }

        KeyboardUtils.showKeyboard(binding.searchField)

        // The frame acts as the continue button, and the presenter ignores taps while the email is
        // invalid.
        binding.frameLayout.setOnClickListener { presenter.onContinueClicked() }
    }
}
