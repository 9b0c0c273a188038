/*
 * Creates DeliveryIntervalProvider with the given API factory and time zone source, fixing its
 * clock to DefaultClock.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import clock.DefaultClock
import ru.mibetec.base.model.network.ApiFactory
import timezone.TimeZoneProvider

class DeliveryIntervalModule {
    fun create(
        apiBuilder: ApiFactory,
        timeZoneProvider: TimeZoneProvider
    ): DeliveryIntervalProviderContract {
        // Each call builds a new provider, so its interval cache isn't shared between instances.
        return DeliveryIntervalProvider(
            apiBuilder = apiBuilder,
            clock = DefaultClock,
            timeZoneProvider = timeZoneProvider
        )
    }
}
