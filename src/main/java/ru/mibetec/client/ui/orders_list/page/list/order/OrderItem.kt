/*
 * Display data for one order row, bound by OrderItemViewHolder. A null courierInstructionText or
 * address ETA hides the matching view. Each DotType controls one address dot and the line joining
 * the two dots.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import listitems.ListItem
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Order

data class OrderItem(
    val orderId: Order.OrderId,
    val price: String?,
    val number: String,
    val status: Order.Status,
    val statusText: String?,
    val returnBadgeText: String?,
    val firstAddress: String,
    val secondAddress: String?,
    val firstDotType: DotType,
    val secondDotType: DotType,
    val firstAddressEta: LabeledText?,
    val secondAddressEta: LabeledText?,
    val recepientLabel: String?,
    val prevPointsCountText: String?,
    val nextPointsCountText: String?,
    val shouldShowRating: Boolean,
    val rateLabelText: String?,
    val ratingStars: Int,
    val isRatingClickable: Boolean,
    val courierInstructionText: String?,
    val shouldShowNotificaitonIndicator: Boolean,
) : ListItem {

    /**
     * NONE hides that dot and the connecting line. OUTLINED and FILLED choose the dot drawable.
     */
    enum class DotType {
        NONE, OUTLINED, FILLED
    }
}
