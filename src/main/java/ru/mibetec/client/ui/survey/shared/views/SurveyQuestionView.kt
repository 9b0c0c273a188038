/*
 * Shows a survey question as a title above one SurveyAnswerView per possible answer, each inflated
 * into binding.answers. Setting question rebuilds every row and marks the row equal to the
 * selected answer. Each row's click is passed on, together with the question set at that moment,
 * to onAnswerClicked. selectAnswer later moves the highlight across the existing rows without
 * rebuilding them.
 */
package ru.mibetec.client.ui.survey.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.resources.LayoutResources
import ru.mibetec.client.ui.survey.databinding.SurveyQuestionViewBinding
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

internal class SurveyQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to children this view already holds, so the layout must contain title and answers
     * before first use.
     */
    val binding by lazy { SurveyQuestionViewBinding.bind(this) }

    var question: SurveyQuestion? = null
        set(value) {
            field = value
            if (value == null) return
            binding.title.text = value.title
            // Old rows are removed first so answers from a previous question do not pile up.
            binding.answers.removeAllViews()
            val inflater = LayoutInflater.from(context)
            value.possibleAnswers.forEach {
                val view =
                    inflater.inflate(LayoutResources.surveyAnswer, binding.answers, false) as SurveyAnswerView
                view.answer = it
                view.isSelected = value.selectedAnswer == it
                // Reads question when the click happens, so it reports whatever question is set at
                // that time.
                view.onAnswerClicked = { answer -> onAnswerClicked(question!!, answer) }
                binding.answers.addView(view)
            }
        }

    var onAnswerClicked: (SurveyQuestion, SurveyAnswer) -> Unit = { _, _ -> }

    private fun getAnswerViews(): List<SurveyAnswerView> {
        val answerViews = ArrayList<SurveyAnswerView>()
        for (i in 0 until binding.answers.childCount) {
            answerViews.add(binding.answers.getChildAt(i) as SurveyAnswerView)
        }
        return answerViews
    }

    fun selectAnswer(answer: SurveyAnswer?) {
        // Matches rows by equality; passing null clears the highlight on every row whose answer is
        // set.
        getAnswerViews().forEach { it.isSelected = it.answer == answer }
    }
}
