/*
 * Holds typed references to the views of the standalone survey screen, either by inflating the
 * layout or by binding an already inflated root. inflate always inflates detached and attaches by
 * hand, then bind looks up each id once and stores the result.
 */
package ru.mibetec.client.ui.survey.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseFrameLayout

/** The views of the standalone survey screen (fragment_standalone_survey). */
class FragmentStandaloneSurveyBinding(
    private val rootView: BaseFrameLayout,
    val blockTouchesView: BaseFrameLayout,
    val surveyContainer: FrameLayout,
    val thankYouContainer: View,
    val thankYouText: TextView,
    val progress: ProgressBar,
    val actionButton: TextView,
    val cancelButton: TextView,
    val closeButton: TextView,
) : ViewBinding {
    override fun getRoot(): BaseFrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStandaloneSurveyBinding {
            val root = inflater.inflate(R.layout.fragment_standalone_survey, parent, false)
            // A true attachToParent with a null parent throws NullPointerException here.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * rootView and blockTouchesView receive the same object, the root cast to BaseFrameLayout.
         * A root of another type throws ClassCastException.
         */
        fun bind(root: View) = FragmentStandaloneSurveyBinding(
            root as BaseFrameLayout, root, root.find(R.id.surveyContainer), root.find(R.id.thankYouContainer),
            root.find(R.id.thankYouText), root.find(R.id.progress), root.find(R.id.actionButton),
            root.find(R.id.cancelButton), root.find(R.id.closeButton),
        )
    }
}

/**
 * A missing id or a view of another type throws during bind, so no field is left null.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
