/*
 * Holds a notification row's views under a FrameLayout root: the card, the image container with
 * its badge, the discount badge, the caption, the promo code and end date texts, and the use and
 * copy buttons and arrow. inflate creates the row detached and adds it to the parent only on
 * request, then bind resolves every view by id. A caller reusing an existing row view can
 * therefore bind it directly.
 */
package ru.mibetec.client.ui.notification_center.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of a notification row (notification_page_item). */
class NotificationItemBinding(
    private val layoutRoot: FrameLayout,
    val card: LinearLayout,
    val imageViewContainer: FrameLayout,
    val badgeImage: ImageView,
    val discountBadge: TextView,
    val captionText: TextView,
    val promocodeTextView: TextView,
    val endDateTextView: TextView,
    val promoCodeControlsContainer: LinearLayout,
    val usePromoCodeButton: Button,
    val copyPromoCodeButton: Button,
    val arrowView: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationItemBinding {
            // Inflating detached returns the row root itself, as bind expects. parent may be null
            // only when attachToParent is false.
            val root = inflater.inflate(R.layout.notification_page_item, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Every lookup is asserted non-null, so a layout missing any of these eleven ids fails
         * here with NullPointerException, and a root of another type fails the FrameLayout cast.
         */
        @JvmStatic
        fun bind(root: View) = NotificationItemBinding(
            root as FrameLayout,
            root.findViewById<LinearLayout>(R.id.card)!!,
            root.findViewById<FrameLayout>(R.id.imageViewContainer)!!,
            root.findViewById<ImageView>(R.id.badgeImage)!!,
            root.findViewById<TextView>(R.id.discountBadge)!!,
            root.findViewById<TextView>(R.id.captionText)!!,
            root.findViewById<TextView>(R.id.promocodeTextView)!!,
            root.findViewById<TextView>(R.id.endDateTextView)!!,
            root.findViewById<LinearLayout>(R.id.promoCodeControlsContainer)!!,
            root.findViewById<Button>(R.id.usePromoCodeButton)!!,
            root.findViewById<Button>(R.id.copyPromoCodeButton)!!,
            root.findViewById<ImageView>(R.id.arrowView)!!,
        )
    }
}
