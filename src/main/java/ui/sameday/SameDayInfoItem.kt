/*
 * Turns an order's backpayment details into a labeled list item drawn with the titled-row layout;
 * equality and hashing depend only on those details.
 */
package ui.sameday

import app.res.StringIds
import app.res.LayoutIds
import strings.StringProvider
import recycler.BaseViewItem
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Order

class SameDayInfoItem(val details: LabeledText?) : BaseViewItem() {

    /**
     * Builds the details from the order, so an order with null or blank backpayment details yields
     * an item whose details are null.
     */
    constructor(order: Order, strings: StringProvider) : this(details = detailsFrom(order, strings))

    override val viewType: Int
        get() = LayoutIds.titledRow

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameDayInfoItem) return false

        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        // Null details hash to 0, matching equals, which treats two null-detail items as equal.
        return details.hashCode()
    }

    override fun toString(): String {
        return "SameDayGeneralInfoViewItem(backpaymentDetails=$details)"
    }

    companion object {
        /**
         * For example, "  " gives null, while "Cash" gives the backpayment label paired with
         * "Cash".
         */
        private fun detailsFrom(order: Order, strings: StringProvider): LabeledText? {
            return order.backpaymentDetails
                ?.takeUnless { it.isBlank() }
                ?.let { details ->
                    LabeledText(
                        label = strings.getString(StringIds.backpaymentDetailsLabel),
                        text = details
                    )
                }
        }
    }
}
