/*
 * Builds the order and recipient-point services from an ApiFactory, a config repository and a
 * clock. Each method creates its API interface through ApiFactory.createApi and passes it, with
 * the same config and clock, to a new provider, so every call returns a fresh instance.
 */
package ru.mibetec.model.order

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import time.Clock

class OrderProviderFactory {
    fun createOrderProvider(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository,
        clock: Clock
    ): OrderService = OrderProvider(
        api = apiBuilder.createApi(OrdersApi::class.java),
        appConfigProvider = appConfigProvider,
        clock = clock
    )

    fun createRecipientPointProvider(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository,
        clock: Clock
    ): RecipientPointSource = RecipientPointProvider(
        api = apiBuilder.createApi(RecipientPointsApi::class.java),
        appConfigProvider = appConfigProvider,
        clock = clock
    )
}
