/*
 * Data class for one order info row, holding a title and a text; equality compares both fields.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import ru.mibetec.base.ui.adapter.AdapterItem

data class OrderInfoItem(
    val title: String,
    val text: String
): AdapterItem
