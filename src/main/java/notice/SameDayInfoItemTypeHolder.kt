/*
 * Info row for the order confirmation list, with its text picked by the order form type.
 */
package notice

import app.res.LayoutIds
import recycler.BaseViewItem
import res.StringKey
import ru.mibetec.base.model.order.OrderFormType
import strings.StringProvider

/**
 * The info row shown on the confirmation screen for the order's form type.
 */
class SameDayInfoItemTypeHolder(val text: String) : BaseViewItem() {

    constructor(formType: OrderFormType, strings: StringProvider) : this(
        strings.getString(
            when (formType) {
                // ASAP and VIP delivery resolve to the same string, so their rows compare equal.
                OrderFormType.ASAP, OrderFormType.VIP_DELIVERY -> StringKey.ASAP_WITHOUT_ETA_INFO
                OrderFormType.SAME_DAY -> StringKey.SAME_DAY_INFO
                else -> StringKey.STANDARD_INFO
            }
        )
    )

    override val viewType: Int
        get() = LayoutIds.iconTextRowLayout

    /**
     * Equality and hash use only text, so a list diff treats rows with the same string as the same
     * row.
     */
    override fun equals(other: Any?): Boolean = other is SameDayInfoItemTypeHolder && text == other.text

    override fun hashCode(): Int = text.hashCode()
}
