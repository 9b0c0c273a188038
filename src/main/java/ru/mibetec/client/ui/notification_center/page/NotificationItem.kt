/*
 * Immutable data for one notification list row; the image, discount, promocode and its end date
 * may be null.
 */
package ru.mibetec.client.ui.notification_center.page

data class NotificationItem (
    val imageUrl: String?,
    val discount: String?,
    val title: String,
    val promocode: String?,
    val promocodeEnd: String?,
    val promocodeButtonText: String,
    val category: String
): NotificationListItem
