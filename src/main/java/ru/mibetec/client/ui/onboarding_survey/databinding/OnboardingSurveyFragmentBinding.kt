/*
 * Wraps onboarding_survey_fragment in typed references that hold both the question-mode and the
 * description-mode containers at once. inflate builds the tree detached and passes it to bind.
 * bind resolves each child by id with a file-private find and hands them to the constructor by
 * position.
 */
package ru.mibetec.client.ui.onboarding_survey.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseFrameLayout

/** The views of the onboarding-survey page (onboarding_survey_fragment): a question or an answer's description. */
class OnboardingSurveyFragmentBinding(
    val rootView: BaseFrameLayout,
    val containerLayout: BaseFrameLayout,
    val leftImageView: ImageView,
    val titleView: TextView,
    val descriptionView: TextView,
    val questionModeContainer: View,
    val secondLayout: FrameLayout,
    val descriptionModeContainer: View,
    val tabLayout: TabLayout,
    val descriptionAnswerTitleView: TextView,
    val linkTextView: TextView,
    val previousButtonImageView: ImageView,
    val nextButton: Button,
    val actionProgress: View,
) : ViewBinding {
    override fun getRoot(): BaseFrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardingSurveyFragmentBinding {
            val root = inflater.inflate(R.layout.onboarding_survey_fragment, parent, false)
            // With attachToParent true, a null parent throws at the !!.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * After the cast, root is smart-cast to BaseFrameLayout, so rootView and containerLayout
         * are the same object. The remaining arguments must keep the constructor's order, because
         * several share a type, such as the TextView and ImageView fields, and a swap would still
         * compile.
         */
        fun bind(root: View) = OnboardingSurveyFragmentBinding(
            root as BaseFrameLayout, root, root.find(R.id.survey_image), root.find(R.id.survey_title),
            root.find(R.id.survey_description), root.find(R.id.survey_question_mode), root.find(R.id.survey_question),
            root.find(R.id.survey_description_mode), root.find(R.id.survey_answer_tabs), root.find(R.id.survey_answer_title),
            root.find(R.id.survey_answer_text), root.find(R.id.survey_previous), root.find(R.id.survey_next),
            root.find(R.id.survey_progress),
        )
    }
}

/**
 * A missing id fails with NullPointerException and a view of the wrong type with
 * ClassCastException, both during bind rather than on later use.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
