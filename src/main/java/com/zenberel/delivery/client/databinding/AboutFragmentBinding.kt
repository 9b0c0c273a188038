/*
 * View binding for about_fragment: inflate builds the view tree, bind looks up its children by id
 * and holds them as typed properties, and getRoot returns the outer LinearLayout.
 */
package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the about screen (about_fragment). */
class AboutFragmentBinding(
    private val layoutRoot: LinearLayout,
    val imageButton: ImageButton,
    val logoView: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
    val aboutServiceButton: TextView,
    val eulaButton: TextView,
    val trucksEulaButton: TextView,
    val privacyPolicyButton: TextView,
    val reportButton: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AboutFragmentBinding {
            // Inflated unattached so that the returned view is the layout's root, not the parent;
            // it is then added by hand.
            val root = inflater.inflate(R.layout.about_fragment, parent, false)
            // Asking to attach with a null parent throws NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * The root must be a LinearLayout or the cast throws; any missing child id throws
         * NullPointerException through !!, without saying which one.
         */
        @JvmStatic
        fun bind(root: View) = AboutFragmentBinding(
            root as LinearLayout,
            root.findViewById<ImageButton>(R.id.imageButton)!!,
            root.findViewById<ImageView>(R.id.logoView)!!,
            root.findViewById<TextView>(R.id.titleText)!!,
            root.findViewById<TextView>(R.id.subtitleText)!!,
            root.findViewById<TextView>(R.id.aboutServiceButton)!!,
            root.findViewById<TextView>(R.id.eulaButton)!!,
            root.findViewById<TextView>(R.id.trucksEulaButton)!!,
            root.findViewById<TextView>(R.id.privacyPolicyButton)!!,
            root.findViewById<TextView>(R.id.reportButton)!!,
        )
    }
}
