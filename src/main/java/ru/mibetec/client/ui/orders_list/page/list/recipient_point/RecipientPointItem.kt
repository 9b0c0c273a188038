/*
 * Holds the row data for one recipient point. Data-class equals compares all five fields, and the
 * diff uses it to detect content changes.
 */
package ru.mibetec.client.ui.orders_list.page.list.recipient_point

import listitems.ListItem
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

data class RecipientPointItem(
    val recipientPointId: RecipientPoint.PointId,
    val number: String,
    val status: Order.Status,
    val statusText: String?,
    val address: String,
) : ListItem
