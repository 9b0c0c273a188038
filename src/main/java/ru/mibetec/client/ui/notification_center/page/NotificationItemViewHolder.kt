/*
 * Renders one NotificationItem row. Text fields that are null are hidden, the image is loaded with
 * rounded corners when a URL exists, and either the promocode controls or the arrow is shown.
 * Click handlers receive only the holder's position and leave the presenter to resolve it against
 * its list.
 */
package ru.mibetec.client.ui.notification_center.page

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.notification_center.databinding.NotificationItemBinding
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.ImageLoader
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.show

/**
 * Элемент списка вкладки центра уведомлений.
 */
class NotificationItemViewHolder(
    private val binding: NotificationItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: NotificationItem,
        itemClick: ((position: Int) -> Unit)?,
        promocodeOrderCreateClick: ((position: Int) -> Unit)?,
        promocodeCopyClick: ((position: Int) -> Unit)?,
    ) {
        bindContent(item)
        bindPromocode(item)

        binding.card.setThrottledClickListener {
            // The position is read when the click happens, not at bind time, so a row that moved
            // after binding still reports its current position. A null callback makes the click do
            // nothing.
            itemClick?.invoke(this.position)
        }
        binding.usePromoCodeButton.setThrottledClickListener {
            promocodeOrderCreateClick?.invoke(this.position)
        }
        binding.copyPromoCodeButton.setThrottledClickListener {
            promocodeCopyClick?.invoke(this.position)
        }
    }

    private fun bindContent(item: NotificationItem) {
        binding.discountBadge.setTextOrHide(item.discount)
        binding.promocodeTextView.setTextOrHide(item.promocode)
        binding.endDateTextView.setTextOrHide(item.promocodeEnd)
        binding.captionText.text = item.title

        // Both branches set the container's visibility, because holders are recycled and would
        // otherwise keep the previous row's state. The corner radius is 8 dp converted to pixels,
        // with a zero margin.
        item.imageUrl?.let { imageUrl ->
            binding.imageViewContainer.show()
            ImageLoader.createPicasso(itemView.context)
                .load(imageUrl)
                .fit()
                .centerCrop()
                .transform(
                    RoundedCornersTransformation(
                        DisplayUtils.dpToPx(itemView.context, 8),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .into(binding.badgeImage)
        } ?: binding.imageViewContainer.hide()
    }

    /**
     * A row with a promocode shows the use and copy buttons instead of the arrow. The button label
     * comes from the item, so the presenter chooses it.
     */
    private fun bindPromocode(item: NotificationItem) {
        if (item.promocode != null) {
            binding.promoCodeControlsContainer.show()
            binding.usePromoCodeButton.text = item.promocodeButtonText
            binding.arrowView.hide()
        } else {
            binding.promoCodeControlsContainer.hide()
            binding.arrowView.show()
        }
    }
}
