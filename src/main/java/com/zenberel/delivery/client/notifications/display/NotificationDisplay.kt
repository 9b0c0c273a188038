/*
 * Declares one call that shows a notification; the caller picks the id, title, subtitle, tap
 * Intent and AppNotificationChannel each time.
 */
package com.zenberel.delivery.client.notifications.display

import android.content.Context
import android.content.Intent

/** Shows a notification on a channel that opens [activityIntent] when tapped. */
interface NotificationDisplay {
    fun showNotification(
        context: Context,
        notificationId: Int,
        title: String,
        subtitle: String,
        activityIntent: Intent,
        channel: AppNotificationChannel
    )
}
