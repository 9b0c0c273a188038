/*
 * Builds the adapter delegate for notification channel rows. It claims only
 * NotificationChannelItem entries, inflates a FrameMessageBinding for each row and shows the
 * channel on bind.
 */
package com.zenberel.delivery.client.ui.test_utils.test_notification.view_holders

import android.view.LayoutInflater
import app.ui.binding.FrameMessageBinding
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import model.NotificationChannelItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createNotificationChannelAdapterDelegate(
    onNotificationChannelClicked: (AppNotificationChannel) -> Unit
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<NotificationChannelItem, Any, FrameMessageBinding>(
    { inflater, parent -> FrameMessageBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is NotificationChannelItem },
    { LayoutInflater.from(it.context) },
    {
        // The listener is set once per view holder, but item is read at click time, so it reports
        // the channel currently bound to that row.
        binding.root.setOnClickListener {
            onNotificationChannelClicked(item.channel)
        }

        // Runs on every bind of the view holder
        bind {
            binding.messageView.text = item.channel.name
        }
    }
)
