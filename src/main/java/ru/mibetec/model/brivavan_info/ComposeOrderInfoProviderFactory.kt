/*
 * Builds a ComposeOrderInfoProvider by creating ComposeOrderInfoApi from the given ApiFactory and
 * wrapping it, with the database and clock, in a new ComposeOrderInfoNetworkResource. Each call
 * produces a separate provider and resource, and each provider subscribes to auth state as soon as
 * it is constructed.
 */
package ru.mibetec.model.brivavan_info

import app.model.room.AppReportPresenterModule
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.brivavan_info.local.ComposeOrderInfoNetworkResource
import ru.mibetec.model.brivavan_info.remote.ComposeOrderInfoApi
import time.Clock

class ComposeOrderInfoProviderFactory {

    fun createProvider(
        authProvider: AuthProviderContract,
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        clock: Clock
    ): ComposeOrderInfoProvider {
        return ComposeOrderInfoProvider(
            authProvider = authProvider,
            networkResource = ComposeOrderInfoNetworkResource(
                database = database,
                api = apiBuilder.createApi(ComposeOrderInfoApi::class.java),
                clock = clock
            )
        )
    }
}
