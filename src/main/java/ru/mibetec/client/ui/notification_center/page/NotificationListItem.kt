/*
 * Declares the common type for notification list rows and EmptyItem, a single argument-free row
 * object.
 */
package ru.mibetec.client.ui.notification_center.page

/** A row of the notification list: a notification, or the loading row below the last page. */
interface NotificationListItem

object EmptyItem : NotificationListItem
