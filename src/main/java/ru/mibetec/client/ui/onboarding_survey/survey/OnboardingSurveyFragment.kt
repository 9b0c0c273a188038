/*
 * Renders the onboarding survey as a passive Moxy view: the presenter calls the SurveyView
 * methods, and the fragment only updates widgets and forwards clicks back. One screen has two
 * modes. Question mode inflates a SurveyQuestionView into secondLayout. Description mode shows
 * every possible answer of the question as a custom tab in tabLayout. The current question view is
 * always read back as the first child of secondLayout, so setQuestion must run before selectAnswer
 * or setAnswerDescription use it.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.LayoutIds
import com.pixplicity.sharp.Sharp
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.onboarding_survey.databinding.OnboardingSurveyFragmentBinding
import ui.binding.SurveyAnswerBinding
import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyAnswerView
import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyQuestionView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class OnboardingSurveyFragment : BaseMoxyFragment<OnboardingSurveyPresenter>(), SurveyView {

    /**
     * The presenter is obtained from presenterProvider and managed through Moxy's moxyPresenter
     * delegate.
     */
    override val presenter: OnboardingSurveyPresenter by moxyPresenter { presenterProvider.get() }

    val binding: OnboardingSurveyFragmentBinding by viewBinding(OnboardingSurveyFragmentBinding::inflate)

    /**
     * This is valid only while secondLayout holds a SurveyQuestionView at index 0; if secondLayout
     * is empty, the cast fails.
     */
    private val questionView get(): SurveyQuestionView = binding.secondLayout.getChildAt(0) as SurveyQuestionView

    /**
     * Returning true marks the back press as handled, which leaves the navigation decision to the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate inflates the layout, so the inflater and container passed here
        // are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener {
            presenter.onNextClicked()
        }
        binding.previousButtonImageView.setOnClickListener { presenter.goToPreviousQuestion() }
    }

    override fun setQuestion(question: SurveyQuestion, customTitle: CharSequence?) {
        binding.questionModeContainer.show()
        binding.descriptionModeContainer.hide()
        // A fresh view is inflated for every question and replaces whatever secondLayout held.
        // Clearing the tabs afterwards forces the next setAnswerDescription to rebuild them for
        // the new question.
        val view = LayoutInflater.from(requireContext())
            .inflate(LayoutIds.surveyQuestionView, binding.secondLayout, false) as SurveyQuestionView
        view.apply {
            this.question = question
            onAnswerClicked = { selectedQuestion, selectedAnswer ->
                presenter.onAnswerSelected(selectedQuestion, selectedAnswer)
            }
            if (customTitle != null) {
                setTitle(customTitle)
            }
        }
        binding.secondLayout.removeAllViews()
        binding.secondLayout.addView(view)
        binding.tabLayout.removeAllTabs()
    }

    override fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        questionView.updateSelection(answer)
    }

    override fun setAnswerDescription(question: SurveyQuestion, selectedAnswer: SurveyAnswer) {
        binding.questionModeContainer.hide()
        binding.descriptionModeContainer.show()

        // Rebuilding is skipped when the tabs already belong to this question, so repeated calls
        // keep the current tab selection. The check reads the question view, which stays in
        // secondLayout while description mode is shown.
        if (questionView.question == question && binding.tabLayout.tabCount > 0)
            return

        binding.tabLayout.removeAllTabs()
        question.possibleAnswers.forEach { answer ->
            val tab = binding.tabLayout.newTab()
            // A click selects its tab immediately, then reports the choice for the question
            // captured by this loop.
            tab.setCustomView(SurveyAnswerBinding.inflate(layoutInflater, null, false).root.apply {
                this.answer = answer
                onAnswerClicked = { clickedAnswer ->
                    binding.tabLayout.selectTab(tab)
                    presenter.onAnswerSelected(question, clickedAnswer)
                }
            })
            binding.tabLayout.addTab(tab)
        }
    }

    override fun selectDescriptionAnswer(question: SurveyQuestion, answer: SurveyAnswer) {
        for (i in 0 until binding.tabLayout.tabCount) {
            // Tabs are matched to the answer by equality: a matching tab is selected and marked,
            // and every other tab is cleared. If no tab matches, none stays highlighted.
            val tab = binding.tabLayout.getTabAt(i)!!
            val view = tab.customView as SurveyAnswerView
            if (view.answer == answer) {
                binding.tabLayout.selectTab(tab)
                view.setSelected(true)
            } else {
                view.setSelected(false)
            }
        }
    }

    override fun setTitle(title: CharSequence) {
        binding.titleView.show()
        binding.titleView.text = title
    }

    override fun setDescriptionAnswerTitle(text: String) {
        binding.descriptionAnswerTitleView.text = text
    }

    override fun setDescriptionAnswerDescription(text: String) {
        // The text is parsed as HTML, so any tags in it become formatted spans instead of showing
        // as literal text.
        binding.linkTextView.text = Html.fromHtml(text)
    }

    override fun setDescription(description: CharSequence) {
        binding.descriptionView.show()
        binding.descriptionView.text = description
    }

    override fun hideDescription() {
        binding.descriptionView.hide()
    }

    override fun hideTitle() {
        binding.titleView.hide()
    }

    override fun blockUserInteraction() {
        // The flag is set on the outer container, so touches on the whole screen are ignored until
        // resumeUserInteraction clears it.
        binding.containerLayout.blockTouches = true
    }

    override fun resumeUserInteraction() {
        binding.containerLayout.blockTouches = false
    }

    override fun setSvgImage(svgString: String) {
        // If an image is already shown, the new SVG fades in over it through a 500 ms
        // TransitionDrawable. With cross-fade turned off, the old layer stays drawn underneath
        // during the fade. On the first load, the drawable is set directly.
        val svg = Sharp.loadString(svgString)
        val drawable = svg.drawable
        val oldDrawable = binding.leftImageView.drawable
        if (oldDrawable != null) {
            val transitionDrawable = TransitionDrawable(arrayOf(oldDrawable, drawable))
            binding.leftImageView.setImageDrawable(transitionDrawable)
            transitionDrawable.isCrossFadeEnabled = false
            transitionDrawable.startTransition(500)
        } else {
            binding.leftImageView.setImageDrawable(drawable)
        }
    }

    override fun disableActionButton() {
        binding.nextButton.isEnabled = false
    }

    override fun enableActionButton() {
        binding.nextButton.isEnabled = true
    }

    override fun hideActionButton() {
        binding.nextButton.hide()
    }

    override fun showActionButton() {
        binding.nextButton.show()
    }

    override fun setNextButtonText(text: String) {
        binding.nextButton.text = text
    }

    override fun showActionProgress() {
        binding.actionProgress.show()
    }

    override fun hideActionProgress() {
        binding.actionProgress.hide()
    }

    /**
     * The snackbar is anchored to the fragment's root view, so this must be called only while that
     * view exists.
     */
    override fun showErrorMessage(text: String) {
        SnackbarPlus.makeOnView(
            requireView(),
            SnackbarPlus.Style.ERROR,
            text
        ).show()
    }

    override fun hidePreviousButton() {
        binding.previousButtonImageView.hide()
    }

    override fun showPreviousButton() {
        binding.previousButtonImageView.show()
    }

    companion object {
        /**
         * An empty arguments bundle is attached, so the fragment always has one to read from or
         * add to.
         */
        fun newInstance(): OnboardingSurveyFragment {
            return OnboardingSurveyFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
