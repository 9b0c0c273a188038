/*
 * Describes one extra address detail: optional label, text, icons, and its type.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

data class AdditionalAddressInfoItem(
    val label: String?,
    val text: String?,
    val iconRes: Int?,
    val type: AdditionalAddressInfoItemType,
    val actionButtonIcon: Int?
)
