/*
 * Holds the inflated promotion layout's root and its text and button views, which bind finds once
 * by id. inflate builds the view tree and passes it to bind, so both entry points yield the same
 * kind of object.
 */
package ru.mibetec.client.ui.white_label.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the SMS sender name promotion (fragment_white_label_promotion). */
class FragmentWhiteLabelPromotionBinding(
    private val layoutRoot: FrameLayout,
    val exampleTitle: TextView,
    val exampleCaption: TextView,
    val exampleMessage: TextView,
    val title: TextView,
    val text: TextView,
    val okButton: Button,
    val cancelButton: Button,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        /**
         * JvmStatic lets Java code call inflate and bind as static methods on the class.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWhiteLabelPromotionBinding {
            // The layout is inflated unattached so that the returned view is the layout root that
            // bind casts; attaching is done by hand below.
            val root = inflater.inflate(R.layout.fragment_white_label_promotion, parent, false)
            // When attachToParent is true, parent must be non-null, or the !! throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Each !! throws if the layout lacks that id, and the root cast fails unless the layout's
         * root is a FrameLayout.
         */
        @JvmStatic
        fun bind(root: View) = FragmentWhiteLabelPromotionBinding(
            root as FrameLayout,
            root.findViewById<TextView>(R.id.exampleTitle)!!,
            root.findViewById<TextView>(R.id.exampleCaption)!!,
            root.findViewById<TextView>(R.id.exampleMessage)!!,
            root.findViewById<TextView>(R.id.title)!!,
            root.findViewById<TextView>(R.id.text)!!,
            root.findViewById<Button>(R.id.okButton)!!,
            root.findViewById<Button>(R.id.cancelButton)!!,
        )
    }
}
