/*
 * Holds the next button's container, its image and its progress view on a LinearLayout-rooted
 * survey step. inflate creates the unattached tree, attaches it only on request and hands it to
 * bind. bind casts the root and requires all three views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the registration's survey step (registration_step_survey_fragment): the survey's place and the next button. */
class RegistrationStepSurveyFragmentBinding(
    private val rootView: LinearLayout,
    val fabButton: View,
    val fabButtonImage: ImageView,
    val fabProgress: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegistrationStepSurveyFragmentBinding {
            val root = inflater.inflate(R.layout.registration_step_survey_fragment, parent, false)
            // parent!! throws when attaching is requested with no parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Arguments run left to right: the root cast comes first, then each lookup. Each !! throws
         * NullPointerException for the first id not found, and findViewById also matches the root
         * itself.
         */
        fun bind(root: View) = RegistrationStepSurveyFragmentBinding(
            root as LinearLayout, root.findViewById<View>(R.id.registration_survey_fab)!!,
            root.findViewById<ImageView>(R.id.registration_survey_fab_image)!!, root.findViewById<View>(R.id.registration_survey_fab_progress)!!,
        )
    }
}
