/*
 * Binds one recipient point row. It moves a guideline depending on the row's position, wires a
 * click to the point's id, fills in the number, address and status text, and tints the status
 * badge with a color chosen from the status.
 */
package ru.mibetec.client.ui.orders_list.page.list.recipient_point

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SummaryRowBinding
import app.ui.resources.ColorResources
import app.ui.resources.StatusColorMapper
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.model.order.local.RecipientPoint

class RecipientPointItemViewHolder(
    private val binding: SummaryRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the freshly inflated layout, before any bind changes it, so this holds the
     * layout's own value.
     */
    private val defaultGuidePercent =
        (binding.paddingGl.layoutParams as ConstraintLayout.LayoutParams).guidePercent

    fun bind(
        position: Int,
        item: RecipientPointItem,
        itemClick: ((RecipientPoint.PointId) -> Unit)?,
    ) {
        // Only the first row has its guideline moved to 0. Other rows get back the guideline value
        // the layout had when this holder was created.
        if (position == 0) {
            binding.paddingGl.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 0.0f
                // Assigning layoutParams back makes the view request a new layout, so the changed
                // percent takes effect.
                layoutParams = params
            }
        } else {
            // The restore is needed because holders are recycled: a holder first bound at position
            // 0 and reused lower down would otherwise keep the 0 guide.
            binding.paddingGl.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = defaultGuidePercent
                layoutParams = params
            }
        }

        // Set on every bind so the lambda captures this item's id, not the id of an item the
        // holder showed before.
        binding.root.setThrottledClickListener {
            itemClick?.invoke(item.recipientPointId)
        }
        binding.numberTextView.setTextOrHide(item.number)
        binding.addressTextView.setTextOrHide(item.address)

        // mutate gives this view its own drawable state, so the color filter does not spread to
        // other views that share the same background. SRC_IN keeps the badge shape and fills it
        // with the status color.
        binding.statusTextView.background.mutate().colorFilter = PorterDuffColorFilter(
            ResourcesCompat.getColor(
                binding.root.resources, StatusColorMapper.colorFor(item.status), null
            ),
            PorterDuff.Mode.SRC_IN
        )
        binding.statusTextView.setTextOrHide(item.statusText)
    }

    private val statusColors = PhraseColorizer(
        primaryColor = ResourcesCompat.getColor(
            binding.root.resources, ColorResources.colorAccentSoft, null
        ),
        highlightColor = ResourcesCompat.getColor(
            binding.root.resources, ColorResources.colorDivider, null
        )
    )
}
