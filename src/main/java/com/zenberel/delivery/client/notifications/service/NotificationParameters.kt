/*
 * Carries the channel, text and push data for one notification, and gives each instance a display
 * id from a counter shared by all instances.
 */
package com.zenberel.delivery.client.notifications.service

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import ru.mibetec.model.analytics.events.PushEvents

data class NotificationParameters(
    val channel: AppNotificationChannel,
    val title: String,
    val message: String,
    val pushId: String?,
    val pushAnalyticsData: PushEvents.PushAnalyticsData?
) {
    /**
     * This is set in the class body, not the constructor, so it is left out of equals and
     * hashCode. Every construction, copy() included, takes the next counter value.
     */
    val notificationId = allocateId()

    companion object {
        var idCounter = 200

        // Ids run from 200 up to 999, then start over at 200
        private fun allocateId(): Int = idCounter++.also {
            if (idCounter == 1000)
                idCounter = 200
        }
    }
}
