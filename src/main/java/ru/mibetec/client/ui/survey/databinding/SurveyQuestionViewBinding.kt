/*
 * Wraps an already inflated survey question view and keeps its title and answers container. Unlike
 * the screen bindings it offers only bind, so the caller inflates and attaches the view.
 */
package ru.mibetec.client.ui.survey.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of one survey question (view_survey_question): its title and its answers. */
class SurveyQuestionViewBinding(
    private val rootView: LinearLayout,
    val title: TextView,
    val answers: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root must be a LinearLayout; otherwise the cast throws ClassCastException.
         */
        fun bind(root: View) = SurveyQuestionViewBinding(
            root as LinearLayout, root.find(R.id.title), root.find(R.id.answers),
        )
    }
}

private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
