/*
 * Renders one OrderItem into a list row and wires its tap, menu and rating callbacks. Holders are
 * reused, so bind sets most views both to shown and to hidden from the current item instead of
 * keeping earlier state. The address dots and connecting line are resolved together, and the
 * rating block switches between an interactive star selector and a read-only tappable container.
 * The ETA colorizer is built once per holder and reused on every bind.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.RateOrderBinding
import app.ui.resources.ColorResources
import app.ui.resources.DrawableResources
import app.ui.resources.StatusColorMapper
import ru.mibetec.base.ui.views.RateSelectView
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.show
import ru.mibetec.model.order.local.Order

class OrderItemViewHolder(private val binding: RateOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The two colors are read once from resources when the holder is created and are applied to
     * every ETA string this holder formats.
     */
    private val etaFormatter = PhraseColorizer(
        ResourcesCompat.getColor(binding.root.resources, ColorResources.colorAccentSoft, null),
        ResourcesCompat.getColor(binding.root.resources, ColorResources.colorDivider, null)
    )

    /**
     * The middle argument of onRatingAction receives a rating rather than the position: the
     * selected rate when the stars are clickable, item.ratingStars when they are read-only.
     */
    fun bind(
        position: Int,
        item: OrderItem,
        orderClick: ((Order.OrderId) -> Unit)?,
        orderMenuClick: ((Order.OrderId) -> Unit)?,
        onRatingAction: ((orderId: Order.OrderId, position: Int, isReadonly: Boolean) -> Unit)?
    ) {
        binding.paddingGl.updateLayoutParams<ConstraintLayout.LayoutParams> { guidePercent = 0f }

        // Both taps pass only item.orderId. A null callback makes the tap do nothing.
        binding.root.setThrottledClickListener {
            orderClick?.invoke(item.orderId)
        }
        binding.moreActionsClickArea.setThrottledClickListener {
            orderMenuClick?.invoke(item.orderId)
        }

        binding.priceTextView.setTextOrHide(item.price)
        binding.numberTextView.setTextOrHide(item.number)
        binding.firstAddressTextView.setTextOrHide(item.firstAddress)
        binding.secondAddressTextView.setTextOrHide(item.secondAddress)

        val color = ResourcesCompat.getColor(
            binding.root.resources,
            StatusColorMapper.colorFor(item.status),
            null
        )
        // mutate() gives this view its own drawable state, so the SRC_IN status tint does not
        // spread to other views sharing the same background.
        binding.statusTextView.background.mutate().colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.statusTextView.setTextOrHide(item.statusText)
        binding.returnBadgeTextView.setTextOrHide(item.returnBadgeText)

        binding.firstAddressDotView.show()
        // A NONE in either slot also hides addressDotsLine. For example, FILLED then NONE keeps
        // the first dot but hides the line.
        when (item.firstDotType) {
            OrderItem.DotType.NONE -> {
                binding.firstAddressDotView.hide()
                binding.addressDotsLine.hide()
            }
            OrderItem.DotType.OUTLINED -> binding.firstAddressDotView.setBackgroundResource(
                DrawableResources.dotOutlined
            )
            OrderItem.DotType.FILLED -> binding.firstAddressDotView.setBackgroundResource(
                DrawableResources.dotFilled
            )
        }

        // Each dot is shown first and hidden again only when its type is NONE, so a recycled holder
        // does not keep an earlier item's hidden dot.
        binding.secondAddressDotView.show()
        when (item.secondDotType) {
            OrderItem.DotType.NONE -> {
                binding.secondAddressDotView.hide()
                binding.addressDotsLine.hide()
            }
            OrderItem.DotType.OUTLINED -> binding.secondAddressDotView.setBackgroundResource(
                DrawableResources.dotOutlined
            )
            OrderItem.DotType.FILLED -> binding.secondAddressDotView.setBackgroundResource(
                DrawableResources.dotFilled
            )
        }

        // The line is re-shown only when both dots are visible, which undoes a hide left over from
        // an earlier item.
        if (item.firstDotType != OrderItem.DotType.NONE && item.secondDotType != OrderItem.DotType.NONE) {
            binding.addressDotsLine.show()
        }

        binding.previousPointsView.setTextOrHide(item.prevPointsCountText)
        binding.nextPointsView.setTextOrHide(item.nextPointsCountText)

        binding.rateCourierTextView.setTextOrHide(item.rateLabelText)
        if (item.shouldShowRating) {
            binding.rateContainer.show()
            // The stars are drawn out of a fixed maximum of 5.
            binding.rateSelectView.setRate(item.ratingStars, 5)
            binding.dividerRate.show()
        } else {
            binding.rateContainer.hide()
            binding.dividerRate.hide()
        }

        // bottomPaddingView is visible exactly when the rating block is hidden.
        if (item.shouldShowRating) {
            binding.bottomPaddingView.hide()
        } else {
            binding.bottomPaddingView.show()
        }

        // Selection and the interactivity of every descendant follow isRatingClickable, so a
        // read-only rating ignores taps on its stars.
        binding.rateSelectView.setSelectionEnabled(item.isRatingClickable)
        setChildrenInteractive(binding.rateSelectView, item.isRatingClickable)

        // When the rating is clickable, the container listener is cleared, so a picked rate is
        // reported with isReadonly false. When it is read-only, tapping the container reports the
        // current star count with isReadonly true.
        if (item.isRatingClickable) {
            binding.rateContainer.setOnClickListener(null)
            binding.rateContainer.isClickable = false
            binding.rateSelectView.setListener(object : RateSelectView.OnRateSelectListener {
                override fun onRateSelected(rate: Int) {
                    onRatingAction?.invoke(item.orderId, rate, false)
                }
            })
        } else {
            binding.rateContainer.setOnClickListener {
                onRatingAction?.invoke(item.orderId, item.ratingStars, true)
            }
        }

        // Null text hides the whole instructions container; otherwise titleText shows the text.
        when (val instructionText = item.courierInstructionText) {
            null -> binding.courierInstructionsStatusContainer.hide()
            else -> {
                binding.courierInstructionsStatusContainer.show()
                binding.titleText.text = instructionText
            }
        }

        // A null ETA hides the view. Otherwise the ETA's text and label strings are colorized by
        // colorizeSubstring before display.
        when (val eta = item.firstAddressEta) {
            null -> binding.firstAddressEtaTextView.hide()
            else -> {
                binding.firstAddressEtaTextView.show()
                binding.firstAddressEtaTextView.setTextOrHide(etaFormatter.colorizeSubstring(eta.text.toString(), eta.label.toString()))
            }
        }

        when (val eta = item.secondAddressEta) {
            null -> binding.secondAddressEtaTextView.hide()
            else -> {
                binding.secondAddressEtaTextView.show()
                binding.secondAddressEtaTextView.setTextOrHide(etaFormatter.colorizeSubstring(eta.text.toString(), eta.label.toString()))
            }
        }

        // The indicator is set both ways, so a recycled row does not keep an earlier item's
        // indicator.
        if (item.shouldShowNotificaitonIndicator) {
            binding.notificationIndicator.show()
        } else {
            binding.notificationIndicator.hide()
        }
    }

    // Recursively toggles click and focus handling on every descendant view
    private fun setChildrenInteractive(viewGroup: ViewGroup, modifier: Boolean) {
        // Only the descendants are changed, not viewGroup itself. Each nested ViewGroup is
        // recursed into after its own flags are set.
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i).apply {
                isClickable = modifier
                isFocusable = modifier
                isFocusableInTouchMode = modifier
                if (this is ViewGroup) {
                    setChildrenInteractive(this, modifier)
                }
            }
        }
    }
}
