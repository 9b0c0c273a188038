/*
 * Holds the views of a notification's details screen on a FrameLayout root: the bottom panel, the
 * scrolling body with its image, discount badge and texts, the promo code controls, the buttons
 * and the footer. inflate creates the tree detached and adds it to the parent when asked. bind
 * resolves all fifteen children by id, so a caller that already holds the root can call bind
 * alone.
 */
package ru.mibetec.client.ui.notification_center.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.bottom_panel.BottomPanel

/** The views of a notification's details (fragment_notification_details). */
class FragmentNotificationDetailsBinding(
    private val layoutRoot: FrameLayout,
    val bottomPanel: BottomPanel,
    val scrollView: NestedScrollView,
    val imageView: ImageView,
    val loadingProgressBar: ProgressBar,
    val discountBadge: TextView,
    val detailsText: TextView,
    val bodyView: TextView,
    val promocodeTextView: TextView,
    val endDateTextView: TextView,
    val promoCodeControlsContainer: LinearLayout,
    val secondaryButton: Button,
    val closeButton: Button,
    val backButton: ImageView,
    val closeIcon: ImageView,
    val footerFrame: FrameLayout,
) : ViewBinding {
    /**
     * Returns the outer FrameLayout given at construction, not the bottom panel or the scroll view
     * inside it.
     */
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotificationDetailsBinding {
            // Inflating detached keeps the returned view the layout root that bind needs. With
            // attachToParent true, parent must not be null.
            val root = inflater.inflate(R.layout.fragment_notification_details, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * All fifteen lookups are asserted non-null, so bind fails at once with
         * NullPointerException if the layout drops or renames any of these ids. The bottomPanel id
         * must point to a BottomPanel view for that field's cast to pass.
         */
        @JvmStatic
        fun bind(root: View) = FragmentNotificationDetailsBinding(
            root as FrameLayout,
            root.findViewById<BottomPanel>(R.id.bottomPanel)!!,
            root.findViewById<NestedScrollView>(R.id.scrollView)!!,
            root.findViewById<ImageView>(R.id.imageView)!!,
            root.findViewById<ProgressBar>(R.id.loadingProgressBar)!!,
            root.findViewById<TextView>(R.id.discountBadge)!!,
            root.findViewById<TextView>(R.id.detailsText)!!,
            root.findViewById<TextView>(R.id.bodyView)!!,
            root.findViewById<TextView>(R.id.promocodeTextView)!!,
            root.findViewById<TextView>(R.id.endDateTextView)!!,
            root.findViewById<LinearLayout>(R.id.promoCodeControlsContainer)!!,
            root.findViewById<Button>(R.id.secondaryButton)!!,
            root.findViewById<Button>(R.id.closeButton)!!,
            root.findViewById<ImageView>(R.id.backButton)!!,
            root.findViewById<ImageView>(R.id.closeIcon)!!,
            root.findViewById<FrameLayout>(R.id.footerFrame)!!,
        )
    }
}
