/*
 * Builds a bank card provider by creating the card API from the given factory and wiring it, with
 * the database and clock, into the network resource the provider reads its card lists from.
 */
package ru.mibetec.model.bank_card

import app.model.room.AppDatabase
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi
import time.Clock

/**
 * Factory for [BankCardProviderContract].
 */
class BankCardProviderFactory {

    /**
     * Returns new instance of [BankCardProviderContract]
     */
    fun create(
        apiBuilder: ApiFactory,
        appConfigProviderContract: AppConfigRepository,
        database: AppDatabase,
        authProvider: AuthProviderContract,
        clock: Clock
    ): BankCardProviderContract {
        // One API instance is shared by the provider and its network resource, so card actions and
        // list refreshes use the same client.
        val api = apiBuilder.createApi(BankCardApi::class.java)
        return BankCardProvider(
            api, appConfigProviderContract,
            BankCardsNetworkResource(api, database, clock), authProvider
        )
    }
}
