/*
 * Plain data for one card; the nullable texts are optional, and timingDescription defaults to null
 * when omitted.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type

import ru.mibetec.base.model.order.OrderFormType

/** One form type card of the form type block; equal items need no rebind. */
data class FormTypeItem(
    val formType: OrderFormType,
    val iconResId: Int,
    val title: String,
    val primaryAmountText: String,
    val secondaryAmountText: String,
    val primaryBadgeText: String?,
    val secondaryBadgeText: String?,
    val subtitle: String?,
    val isSelected: Boolean,
    val showDisclosure: Boolean,
    val timingDescription: String? = null,
) {
    /**
     * Always 0 and declared in the body, so it is left out of equals and copy.
     */
    val viewType: Int get() = 0
}
