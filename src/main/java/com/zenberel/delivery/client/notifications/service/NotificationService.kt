/*
 * Declares the push-notification service. initialize supplies the Context, the NotificationDisplay
 * and the DetailOrderIntentFactory. Every show method takes NotificationParameters; the order,
 * recipient-point and notification-center variants also take a Long id, and the
 * notification-center text may be null. updateLocale takes a Country, and wake locks are acquired
 * and released by separate calls.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.Context
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import orderdetail.DetailOrderIntentFactory
import ru.mibetec.base.model.country.Country

/**
 * What a push service shows for a received push; the presenter drives it.
 */
interface NotificationService {
    fun initialize(
        context: Context,
        notificationShowManager: NotificationDisplay,
        detailOrderIntentFactory: DetailOrderIntentFactory,
    )

    fun showDefaultNotification(parameters: NotificationParameters)

    fun showNotificationCenter(id: Long, text: String?, parameters: NotificationParameters)

    fun showDetailOrderNotification(id: Long, parameters: NotificationParameters)

    fun showDetailRecipientPointNotification(id: Long, parameters: NotificationParameters)

    fun updateLocale(country: Country)

    fun acquireWakeLock()

    fun releaseWakeLock()
}
