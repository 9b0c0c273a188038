/*
 * Wraps the onboarding_fragment layout in typed view references. inflate creates the view tree and
 * hands it to bind, which looks up each child by id through the file-private find helper. bind
 * passes the children to the constructor in declaration order.
 */
package ru.mibetec.client.ui.onboarding.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the onboarding pager (onboarding_fragment). */
class OnboardingFragmentBinding(
    private val rootView: ConstraintLayout,
    val container: View,
    val recyclerView: RecyclerView,
    val skipButton: TextView,
    val nextButton: TextView,
    val createOrderButton: TextView,
    val changeCountryButton: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardingFragmentBinding {
            val root = inflater.inflate(R.layout.onboarding_fragment, parent, false)
            // The layout is inflated detached and added here only on request; with attachToParent
            // true, a null parent throws at the !!.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = OnboardingFragmentBinding(
            root as ConstraintLayout, root.find(R.id.container), root.find(R.id.recyclerView),
            root.find(R.id.skipButton), root.find(R.id.nextButton), root.find(R.id.createOrderButton),
            root.find(R.id.changeCountryButton),
        )
    }
}

/**
 * T is reified and non-null, so a missing id throws NullPointerException and a view of another
 * type throws ClassCastException, both while bind runs.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
