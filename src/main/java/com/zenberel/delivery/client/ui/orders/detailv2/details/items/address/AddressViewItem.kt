/*
 * Adapter item for one route address, with extra detail rows, arrival times, and visited,
 * left-line and expanded flags; data-class equality covers every field.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.LabeledTextMulti

data class AddressViewItem(
    val address: String,
    val additionalInfo: List<AdditionalAddressInfoItem>,
    val estimatedArrivalTime: LabeledText?,
    val courierArrivalTime: LabeledTextMulti?,
    val visited: Boolean,
    val showLeftLine: Boolean,
    val expanded: Boolean,
    val index: Int
) : AdapterItem
