/*
 * Shows one survey answer as clickable text: assigning answer puts its title on screen, and a
 * click passes the current answer to onAnswerClicked.
 */
package ru.mibetec.client.ui.survey.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.mibetec.model.survey.local.SurveyAnswer

internal class SurveyAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setOnClickListener { handleClick(it) }
    }

    var answer: SurveyAnswer? = null
        set(value) {
            field = value
            // Setting null stores it but leaves the previous title on screen.
            if (value == null) return
            text = value.title
        }

    var onAnswerClicked: (SurveyAnswer) -> Unit = { }

    private fun handleClick(view: View) {
        // The answer must be set before the view is clicked; a null answer throws here.
        onAnswerClicked(answer!!)
    }
}
