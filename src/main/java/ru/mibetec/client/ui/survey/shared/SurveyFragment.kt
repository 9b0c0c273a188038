/*
 * Shows a survey's title, description and question views in a scroll container, with bottom
 * padding in dp taken from the arguments. The presenter drives it through the SurveyView calls: it
 * adds each question once, then shows, hides, marks answers on or scrolls to a question by finding
 * its inflated view. Taps on answers go back to the presenter through onAnswerSelected.
 */
package ru.mibetec.client.ui.survey.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.setPaddings
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.survey.databinding.FragmentSurveyBinding
import ru.mibetec.client.ui.survey.shared.views.SurveyQuestionView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class SurveyFragment() : BaseMoxyFragment<SurveyPresenter>(), SurveyView {
    private val binding by viewBinding(FragmentSurveyBinding::inflate)

    companion object Factory {

        fun newInstance(
            title: String,
            description: String,
            coordinator: BaseMoxyPresenter<*>,
            additionalBottomPaddingDp: Int
        ): SurveyFragment {

            // The coordinator is only checked here and is not stored. SurveyPresenterFactory finds
            // the store itself by walking up the parent chain, so the store must also be reachable
            // that way.
            require(coordinator is SurveyStore)

            return SurveyFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "description" to description,
                    "additionalPadding" to additionalBottomPaddingDp,
                )
            }
        }
    }

    /**
     * These lazies read the bundle that newInstance writes, and a fragment built without it throws
     * on first access.
     */
    val title: String by lazy { requireArguments().getString("title")!! }
    val description: String by lazy { requireArguments().getString("description")!! }
    val additionalBottomPaddingDp: Int by lazy { requireArguments().getInt("additionalPadding") }

    override val presenter by moxyPresenter {
        presenterProvider.get() as SurveyPresenter
    }

    override fun showTitle(title: CharSequence) {
        binding.textTitle.text = title
    }

    override fun showDescription(description: CharSequence) {
        binding.textDescription.text = description
    }

    /**
     * The list is rebuilt from the container on each access, and every child must be a
     * SurveyQuestionView or the cast throws.
     */
    private val questionViews get() = binding.containerQuestions.children.map { it as SurveyQuestionView }

    private fun findQuestionView(question: SurveyQuestion) =
        questionViews.firstOrNull { it.question == question }

    /**
     * The view is inflated with attachToRoot false so it takes the container's layout params and
     * is returned. Its answer callback is wired, and then it is added by hand.
     */
    override fun addQuestion(question: SurveyQuestion) {
        (LayoutInflater.from(requireContext())
            .inflate(R.layout.view_survey_question, binding.containerQuestions, false) as SurveyQuestionView).also {
            it.question = question
            it.onAnswerClicked = { question, answer -> presenter.onAnswerSelected(question, answer) }

            binding.containerQuestions.addView(it)
        }
    }

    /**
     * Because of the !!, the question must already have been added by addQuestion, and it is
     * matched by ==.
     */
    override fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        findQuestionView(question)!!.selectAnswer(answer)
    }

    override fun showQuestion(question: SurveyQuestion) {
        findQuestionView(question)!!.isVisible = true
    }

    override fun hideQuestion(question: SurveyQuestion) {
        findQuestionView(question)!!.isVisible = false
    }

    override fun scrollIntoView(question: SurveyQuestion) {
        // Scroll down only when the question's bottom plus padding lies below the visible area

        val questionView = findQuestionView(question)!!
        val validateViewBottom = binding.scroll.getChildOffsetY(questionView) + questionView.height
        val scrollViewBottom = binding.scroll.scrollY + binding.scroll.height

        // Example: a child offset of 800 plus a height of 200 gives 1000, and scrollY 300 plus a
        // height of 600 gives 900. With 16 dp of extra padding, 48 dp at density 2 adds 96 px, so
        // 1096 exceeds 900 and the view scrolls by 196 px.
        val validateViewBottomWithPadding = validateViewBottom + requireContext().dpToPx(additionalBottomPaddingDp + 32)

        if (validateViewBottomWithPadding > scrollViewBottom) {
            binding.scroll.smoothScrollBy(
                0,
                validateViewBottomWithPadding - scrollViewBottom
            )
        }
    }

    /**
     * Returns the Moxy presenter so SurveyPresenterFactory can ask parent fragments for their
     * presenter through this method.
     */
    override fun createPresenter(): SurveyPresenter {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the same extra bottom padding that scrollIntoView adds to its target, so the
        // last question can scroll above it.
        binding.rootView.setPaddings(
            bottom = requireContext().dpToPx(additionalBottomPaddingDp)
        )
    }
}
