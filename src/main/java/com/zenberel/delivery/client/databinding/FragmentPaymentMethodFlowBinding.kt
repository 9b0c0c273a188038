/*
 * Binds the fragment_payment_method_flow layout: a FrameLayout root, the flow_container child
 * stored as rootView, and a progress bar with its caption. inflate builds the tree, optionally
 * attaches it, and delegates to bind. bind can also wrap a tree inflated elsewhere. getRoot
 * returns layoutRoot, not the rootView field.
 */
package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the payment methods flow (fragment_payment_method_flow). */
class FragmentPaymentMethodFlowBinding(
    private val layoutRoot: FrameLayout,
    val rootView: FrameLayout,
    val progressBar: ProgressBar,
    val progressViewCaption: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentMethodFlowBinding {
            val root = inflater.inflate(R.layout.fragment_payment_method_flow, parent, false)
            // parent!! throws NullPointerException when attaching is requested without a parent.
            // With attachToParent false, a null parent is accepted.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Every lookup ends in !!, so a missing child throws at bind time instead of leaving a
         * null field. The root cast throws ClassCastException for a non-FrameLayout root.
         */
        @JvmStatic
        fun bind(root: View) = FragmentPaymentMethodFlowBinding(
            root as FrameLayout,
            root.findViewById<FrameLayout>(R.id.flow_container)!!,
            root.findViewById<ProgressBar>(R.id.progressBar)!!,
            root.findViewById<TextView>(R.id.progressViewCaption)!!,
        )
    }
}
