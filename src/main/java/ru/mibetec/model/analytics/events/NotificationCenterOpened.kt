/*
 * Event notificationCenter_opened, recording what triggered the opening of the notification center
 * and its is_unread flag.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.NotificationCenterEvents.Trigger

class NotificationCenterOpened(
    @AnalyticsParam("trigger")
    val trigger: Trigger,

    @AnalyticsParam("is_unread")
    val isUnread: Boolean,
) : Event("notificationCenter_opened")
