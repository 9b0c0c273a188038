package com.zenberel.delivery.client.ui.test_utils.test_notification.view_holders

import android.view.LayoutInflater
import app.ui.binding.FrameMessageBinding
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import model.NotificationChannelItem
import n6.c_2
import o6.b_2

fun createNotificationChannelAdapterDelegate(
    onNotificationChannelClicked: (AppNotificationChannel) -> Unit
): c_2<List<Any>> = b_2<NotificationChannelItem, Any, FrameMessageBinding>(
    { inflater, parent -> FrameMessageBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is NotificationChannelItem },
    {
        // The click reads the item at click time, so a recycled holder reports its current
        // channel, not the first one it was bound to.
        c().root.setOnClickListener {
            onNotificationChannelClicked(g().channel)
        }

        // Runs on every bind of the view holder
        b {
            // Shows the enum constant name, not a display label.
            c().messageView.text = g().channel.name
        }
    },
    {
        LayoutInflater.from(it.context)
    }
)
