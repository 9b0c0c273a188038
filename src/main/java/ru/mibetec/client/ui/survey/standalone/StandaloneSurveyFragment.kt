/*
 * Hosts a standalone survey screen driven by a Moxy presenter. The fragment passes button and back
 * presses to the presenter and applies the presenter's view commands to its layout. The survey
 * itself is a child SurveyFragment in surveyContainer; it is created once and receives the
 * presenter. A thank-you panel, a progress indicator and a touch-blocking overlay are switched on
 * and off around it. Closing finishes the whole hosting activity.
 */
package ru.mibetec.client.ui.survey.standalone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import app.ui.resources.IdResources
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.survey.databinding.FragmentStandaloneSurveyBinding
import ru.mibetec.client.ui.survey.shared.SurveyFragment
import ru.mibetec.model.survey.local.Survey

class StandaloneSurveyFragment : BaseMoxyFragment<StandaloneSurveyPresenter>(), StandaloneSurveyView {

    companion object {
        /**
         * Starts with an empty arguments bundle, so code that reads arguments gets a bundle
         * instead of null.
         */
        fun newInstance() = StandaloneSurveyFragment().apply {
            arguments = Bundle()
        }
    }

    private val binding by viewBinding(FragmentStandaloneSurveyBinding::inflate)

    /**
     * Built through presenterProvider; moxyPresenter keeps one instance across configuration
     * changes.
     */
    override val presenter: StandaloneSurveyPresenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the binding root instead of inflating here; the viewBinding delegate supplies
        // the inflated layout.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onSubmitClicked(it) }
        // Cancel and close both call onCloseButtonClicked, so they behave the same way.
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        presenter.onActionButtonClicked()
    }

    private fun onCancelClicked(view: View) {
        presenter.onCloseButtonClicked()
    }

    private fun onCloseClicked(view: View) {
        presenter.onCloseButtonClicked()
    }

    override fun showSurvey(title: String, description: String, survey: Survey) {
        // Adds the child survey only when the container is empty, so repeated calls and fragments
        // restored after recreation are not replaced.
        if (childFragmentManager.findFragmentById(
                IdResources.surveyContainer
            ) == null
        ) {
            childFragmentManager.beginTransaction()
                .replace(
                    IdResources.surveyContainer, SurveyFragment.Factory.newInstance(
                        title,
                        description,
                        presenter,
                        32
                    )
                )
                .commit()
        }
        binding.surveyContainer.isVisible = true
    }

    override fun hideSurvey() {
        binding.surveyContainer.isVisible = false
    }

    override fun showThankYouScreen(message: CharSequence) {
        binding.thankYouText.text = message
        binding.thankYouContainer.isVisible = true
    }

    override fun hideThankYouScreen() {
        binding.thankYouContainer.isVisible = false
    }

    override fun setCloseButtonTitle(title: CharSequence) {
        binding.closeButton.text = title
    }

    override fun setActionButtonTitle(title: CharSequence) {
        binding.actionButton.text = title
    }

    override fun showActionProgress() {
        binding.progress.isVisible = true
    }

    override fun hideActionProgress() {
        binding.progress.isVisible = false
    }

    override fun disableActionButton() {
        binding.actionButton.isEnabled = false
    }

    override fun enableActionButton() {
        binding.actionButton.isEnabled = true
    }

    override fun showActionButton() {
        binding.actionButton.isVisible = true
    }

    override fun hideActionButton() {
        // Uses invisible rather than gone, so the hidden button keeps its space in the layout.
        binding.actionButton.isInvisible = true
    }

    override fun blockUserInteraction() {
        binding.blockTouchesView.blockTouches = true
    }

    override fun resumeUserInteraction() {
        binding.blockTouchesView.blockTouches = false
    }

    override fun closeScreen() {
        // Finishes the activity, not only this fragment.
        requireActivity().finish()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus
            .makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    /**
     * Always consumes back and sends it to the same close handler that the buttons use.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCloseButtonClicked()
        return true
    }
}
