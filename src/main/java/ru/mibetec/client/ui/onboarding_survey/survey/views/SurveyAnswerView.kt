/*
 * Shows one survey answer's title as text and, when tapped, passes that answer to the replaceable
 * onAnswerClicked callback.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.mibetec.model.survey.local.SurveyAnswer

class SurveyAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var answer: SurveyAnswer? = null
        set(value) {
            field = value
            // Assigning null keeps the previous title on screen.
            if (value != null) {
                this.text = value.title
            }
        }

    /** Обработчик выбора ответа. */
    var onAnswerClicked: (SurveyAnswer) -> Unit = {}

    init {
        setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        // The answer must be assigned before the view can be clicked, because the non-null
        // assertion throws otherwise.
        onAnswerClicked(answer!!)
    }
}
