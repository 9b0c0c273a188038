/*
 * Builds an OrderNotificationProvider by asking the given ApiFactory for an OrderNotificationApi
 * implementation and pairing it with the supplied clock.
 */
package ru.mibetec.model.order_notification

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import time.Clock

class OrderNotificationProviderFactory {

    fun createProvider(apiBuilder: ApiFactory, clock: Clock): OrderNotificationProvider {
        val api = apiBuilder.createApi(OrderNotificationApi::class.java)
        return OrderNotificationProvider(api, clock)
    }

}
