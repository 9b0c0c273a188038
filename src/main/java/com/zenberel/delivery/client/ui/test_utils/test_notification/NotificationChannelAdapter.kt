/*
 * Drives a RecyclerView list of Any items through one adapter delegate that draws notification
 * channel rows and passes each row tap to the given callback.
 */
package com.zenberel.delivery.client.ui.test_utils.test_notification

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.ui.test_utils.test_notification.view_holders.createNotificationChannelAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class NotificationChannelAdapter(
    onNotificationChannelClicked: (AppNotificationChannel) -> Unit
) : ListDelegationAdapter<List<Any>>(createNotificationChannelAdapterDelegate(onNotificationChannelClicked))
