package ru.mibetec.client.ui.notification_center.page

import androidx.recyclerview.widget.RecyclerView
import notification.binding.NotificationItemBinding
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.RoundedCornersTransformation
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

        // The adapter position is read at click time rather than captured at bind time, so it
        // follows the row after the list shifts. A throttled listener drops rapid repeat taps.
        binding.card.setThrottledClickListener {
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

        // When imageUrl is null the container is hidden; both branches are needed because recycled
        // holders keep the visibility from their previous item.
        item.imageUrl?.let { imageUrl ->
            show(binding.imageViewContainer)
            ImageLoader.with(itemView.context)
                .load(imageUrl)
                .fit()
                .centerCrop()
                .transform(
                    RoundedCornersTransformation(
                        radius = DisplayUtils.dpToPx(itemView.context, 8),
                        margin = 0,
                        cornerType = RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .into(binding.badgeImage)
        } ?: hide(binding.imageViewContainer)
    }

    private fun bindPromocode(item: NotificationItem) {
        // The promocode controls and the arrow are mutually exclusive: a row shows either the use
        // and copy buttons or the arrow, never both.
        if (item.promocode != null) {
            show(binding.promoCodeControlsContainer)
            binding.usePromoCodeButton.text = item.promocodeButtonText
            hide(binding.arrowView)
        } else {
            hide(binding.promoCodeControlsContainer)
            show(binding.arrowView)
        }
    }
}
