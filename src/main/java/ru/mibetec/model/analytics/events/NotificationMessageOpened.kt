/*
 * Event notificationCenter_message_opened for one notification-center message, with its trigger,
 * the is_unread flag and the message id under the key messageId.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.NotificationCenterEvents.Trigger

class NotificationMessageOpened(
    @AnalyticsParam("trigger")
    val trigger: Trigger,

    @AnalyticsParam("is_unread")
    val isUnread: Boolean,

    @AnalyticsParam("messageId")
    val messageId: Long,
) : Event("notificationCenter_message_opened")
