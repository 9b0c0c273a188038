/*
 * Builds the attribution repository over a local "attribution.db" database opened from the
 * application context. It passes the caller's storage narrowed to the "attribution_model"
 * namespace.
 */
package ru.mibetec.model.attribution

import core.AppContextHolder
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.attribution.local.AttributionDatabase

class AttributionProviderFactory {
    fun createAttributionProvider(
        apiBuilder: ApiFactory,
        authProvider: AuthProviderContract,
        storage: KeyValueStorage
    ): AttributionRepository {
        val database = AttributionDatabase.buildDatabase(AppContextHolder.context, "attribution.db").wrapper

        // The namespace keeps the provider's isAttributionRequested key separate from other keys
        // in the shared storage.
        return AttributionProvider(
            storage = storage.namespace("attribution_model"),
            authProvider = authProvider,
            apiBuilder = apiBuilder,
            database = database
        )
    }
}
