/*
 * Shows the survey intro screen: the presenter pushes four strings through the view interface and
 * the fragment writes them into bound views, while button clicks and back presses go back to the
 * presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import ui.binding.OnboardingIntroFragmentBinding

class OnboardingIntroFragment : BaseMoxyFragment<OnboardingIntroPresenter>(), OnboardingIntroView {

    companion object {
        fun newInstance() = OnboardingIntroFragment().apply {
            arguments = Bundle()
        }
    }

    override val presenter by moxyPresenter { presenterProvider.get() }

    val binding by viewBinding(OnboardingIntroFragmentBinding::inflate)

    /**
     * Exposes the Moxy-managed presenter; factories walking up from child fragments call
     * createPresenter on parents when they look for a coordinator.
     */
    override fun createPresenter(): OnboardingIntroPresenter = presenter

    /**
     * The viewBinding delegate inflates the layout on first access, so inflater and container go
     * unused here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // secondaryButton starts the survey and primaryButton skips it, matching
        // setToSurveyButtonText and setSkipButtonText below.
        binding.secondaryButton.setOnClickListener {
            presenter.onStartClicked()
        }
        binding.primaryButton.setOnClickListener {
            presenter.onSkipClicked()
        }
    }

    override fun setTitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setText(text: String) {
        binding.titleView.text = text
    }

    override fun setToSurveyButtonText(text: String) {
        binding.secondaryButton.text = text
    }

    override fun setSkipButtonText(text: String) {
        binding.primaryButton.text = text
    }

    override fun onBackPressed() = true.also { presenter.onBackPressed() }
}
