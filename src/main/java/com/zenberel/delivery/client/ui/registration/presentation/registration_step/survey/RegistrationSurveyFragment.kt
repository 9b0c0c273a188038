/*
 * Shows the registration survey step by hosting a SurveyFragment in a child container and driving
 * a floating next button whose look and click handling follow the state pushed by
 * RegistrationSurveyPresenter. The presenter is created through Moxy from presenterProvider, and
 * the layout comes from a view binding delegate. Every resume asks the presenter to re-apply the
 * survey state and hides the keyboard.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils

import databinding.RegistrationStepSurveyFragmentBinding

import moxy.ktx.moxyPresenter

import app.res.ResourceIds
import app.res.ViewIds

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.survey.shared.SurveyFragment
import ru.mibetec.model.survey.local.Survey

internal class RegistrationSurveyFragment : BaseMoxyFragment<RegistrationSurveyPresenter>(),
    RegistrationSurveyView {

    companion object {
        fun createInstance(): RegistrationSurveyFragment {
            return RegistrationSurveyFragment()
        }
    }

    override val presenter: RegistrationSurveyPresenter by moxyPresenter {
        presenterProvider.get()
    }

    // Binding

    private val bindingDelegate = viewBinding(RegistrationStepSurveyFragmentBinding::inflate)

    private val binding by bindingDelegate

    /**
     * Holds the last state from setFabButtonState and must be set before the button is clicked;
     * onResumed ensures this, because the presenter always pushes a state from there.
     */
    private lateinit var currentFabButtonState: FabButtonState

    // View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
        KeyboardUtils.hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            fabButton.setOnClickListener { onFabClicked(it) }
        }
    }

    override fun showSurvey(title: String, description: String, survey: Survey) {
        // Replaces any previous child in the survey container and passes the presenter, which
        // implements SurveyStore, to the new SurveyFragment.
        childFragmentManager.beginTransaction()
            .replace(
                ViewIds.surveyContainer,
                SurveyFragment.newInstance(title, description, presenter, 100)
            )
            .commit()
    }

    /**
     * The state is stored even for values without a branch of their own, and those values leave
     * the views unchanged.
     */
    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.fabButtonImage.setImageResource(ResourceIds.fabActive)
                binding.fabProgress.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.fabButtonImage.setImageResource(ResourceIds.fabInactive)
                binding.fabProgress.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.fabButtonImage.setImageResource(ResourceIds.fabLoading)
                binding.fabProgress.visibility = View.VISIBLE
            }
            else -> { /* No op. */
            }
        }
    }

    private fun onFabClicked(view: View) {
        // Clicks in the INACTIVE or LOADING state are ignored, so the presenter only hears about
        // next while the survey is complete.
        if (currentFabButtonState == FabButtonState.ACTIVE) {
            presenter.onNextClicked()
        }
    }
}
