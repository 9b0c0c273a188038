/*
 * Creates the notification API through ApiFactory and returns a new provider, each with its own
 * empty cache.
 */
package ru.mibetec.client.model.notification_center

import ru.mibetec.base.model.network.ApiFactory

class NotificationCenterProviderFactory {

    fun create(
            apiBuilder: ApiFactory
    ): NotificationCenterInteractor {
        val notificationApi = apiBuilder.createApi(NotificationCenterApi::class.java)
        return NotificationCenterProvider(notificationApi)
    }
}
