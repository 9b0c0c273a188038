/*
 * Holds the cancel panel's views, looked up once by id from the inflated layout, so callers reach
 * them as typed fields. inflate builds the tree from CancelOrderLayouts.cancelOrderLayout and bind
 * resolves each child; the layout's top view must be a FrameLayout.
 */
package ru.mibetec.client.ui.cancel_order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.cancel_order.CancelOrderLayouts

/** The views of the order cancel panel (fragment_order_cancel). */
class FragmentOrderCancelBinding(
    private val layoutRoot: FrameLayout,
    val content: LinearLayout,
    val titleTextView: TextView,
    val bodyTextView: TextView,
    val reasonsGroup: RadioGroup,
    val okButton: Button,
    val cancelButton: Button,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrderCancelBinding {
            // Inflating detached and adding the root by hand keeps the returned view the layout
            // root that bind needs. With attachToParent true, parent must not be null.
            val root = inflater.inflate(CancelOrderLayouts.cancelOrderLayout, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Each lookup is asserted non-null, so a layout missing any of these ids, or a root that
         * is not a FrameLayout, fails here rather than later.
         */
        @JvmStatic
        fun bind(root: View) = FragmentOrderCancelBinding(
            root as FrameLayout,
            root.findViewById<LinearLayout>(R.id.content)!!,
            root.findViewById<TextView>(R.id.titleTextView)!!,
            root.findViewById<TextView>(R.id.bodyTextView)!!,
            root.findViewById<RadioGroup>(R.id.reasonsGroup)!!,
            root.findViewById<Button>(R.id.okButton)!!,
            root.findViewById<Button>(R.id.cancelButton)!!,
            root.findViewById<ProgressBar>(R.id.progressBar)!!,
        )
    }
}
