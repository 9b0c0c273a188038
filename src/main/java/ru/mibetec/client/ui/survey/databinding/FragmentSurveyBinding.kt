/*
 * Holds typed references to the views of a survey's question screen, filled once from the inflated
 * layout. inflate inflates detached, adds the root itself when attachToParent is set, then
 * delegates to bind.
 */
package ru.mibetec.client.ui.survey.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseScrollView

/** The views of a survey's questions (fragment_survey). */
class FragmentSurveyBinding(
    val rootView: BaseScrollView,
    val scroll: BaseScrollView,
    val textTitle: TextView,
    val textDescription: TextView,
    val containerQuestions: LinearLayout,
) : ViewBinding {
    override fun getRoot(): BaseScrollView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSurveyBinding {
            val root = inflater.inflate(R.layout.fragment_survey, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * rootView and scroll are the same BaseScrollView object, so either name reaches the root.
         */
        fun bind(root: View) = FragmentSurveyBinding(
            root as BaseScrollView, root, root.find(R.id.textTitle), root.find(R.id.textDescription),
            root.find(R.id.containerQuestions),
        )
    }
}

/**
 * Private to this file, so the same helper in the other binding files does not clash with it.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
