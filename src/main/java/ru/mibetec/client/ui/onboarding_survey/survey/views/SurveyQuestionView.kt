/*
 * Shows a survey question's title with one SurveyAnswerView per possible answer, and marks the
 * question's selected answer as selected. Assigning question rebuilds all answer views. A click on
 * any of them is forwarded, together with the current question, to onAnswerClicked.
 * updateSelection changes only the selected flags of the existing children, without rebuilding
 * them.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import ui.binding.SurveyAnswerBinding
import ui.binding.SurveyQuestionBinding

class SurveyQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * bind attaches to child views that already exist, so this layout must already contain
     * questionView and answersLayout when the binding is first used.
     */
    private val binding: SurveyQuestionBinding by lazy {
        SurveyQuestionBinding.bind(this)
    }

    /** Вопрос. */
    var question: SurveyQuestion? = null
        set(value) {
            field = value

            if (value != null) {
                binding.questionView.text = value.title

                // Old answer views are removed first, so assigning a new question never adds its
                // answers after the previous ones.
                binding.answersLayout.removeAllViews()
                val inflater = LayoutInflater.from(getContext())
                value.possibleAnswers.forEach { answerBlock ->
                    val answerView = SurveyAnswerBinding.inflate(inflater, null, false).root
                    answerView.answer = answerBlock
                    // Selection uses equality, so an answer that equals selectedAnswer is marked
                    // even if it is a different instance.
                    answerView.isSelected = value.selectedAnswer == answerBlock
                    // The lambda reads the question property when the click happens, so it reports
                    // the question assigned at that moment.
                    answerView.onAnswerClicked = { answer ->
                        onAnswerClicked(question!!, answer)
                    }
                    binding.answersLayout.addView(answerView)
                }
            }
        }

    /** Обработчик выбора ответа. */
    var onAnswerClicked: (SurveyQuestion, SurveyAnswer) -> Unit = { _, _ -> }

    /** Заголовок вопроса. */
    var title: CharSequence
        get() = binding.questionView.text
        set(value) {
            binding.questionView.text = value
        }

    /**
     * Each child of answersLayout is cast to SurveyAnswerView, so any other view type added there
     * throws ClassCastException.
     */
    private val answerViews: List<SurveyAnswerView>
        get() {
            val answerChildViews = mutableListOf<SurveyAnswerView>()
            (0 until binding.answersLayout.childCount).map { index ->
                answerChildViews.add(binding.answersLayout.getChildAt(index) as SurveyAnswerView)
            }
            return answerChildViews
        }

    /** Обновить выделение вопроса. */
    fun updateSelection(answer: SurveyAnswer?) {
        // Passing null clears the selection on every answer view that has an answer assigned.
        answerViews.forEach { answerChildView ->
            answerChildView.isSelected = answerChildView.answer == answer
        }
    }
}
