package model

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel

/** A row of the test notification screen: one notification channel. */
data class NotificationChannelItem(val channel: AppNotificationChannel)
