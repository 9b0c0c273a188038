/*
 * Builds the app's config repository. It creates the server and client config APIs from one
 * ApiFactory, wraps each API in its own network resource, and joins both resources with the auth
 * contract in an AppConfigProvider, which is returned as an AppConfigRepository. Every
 * createRepository call builds new APIs, new resources and a new provider, and nothing is kept
 * between calls.
 */
package ru.mibetec.model.appconfig

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.model.room.AppReportPresenterModule
import app.translations.AppResources
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import time.Clock

class AppConfigModule {
    /**
     * Server and client resources share the same database, resources, country and clock.
     */
    fun createRepository(
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        resources: AppResources,
        country: Country,
        authProvider: AuthProviderContract,
        clock: Clock
    ): AppConfigRepository {
        // Server config
        val serverConfigApi = apiBuilder
            .createApi(AppServerConfigApi::class.java, gsonBuilder = GsonBuilder().serializeNulls())
        // This Gson keeps default settings, unlike the serializeNulls builders given to the APIs,
        // so it leaves out null fields when it serializes.
        val gson: Gson = GsonBuilder().create()
        // Only the server resource receives a Gson, the default-settings one created above, and
        // its argument order differs from the client resource's.
        val serverConfigResource = AppServerConfigNetworkResource(serverConfigApi, resources, country, gson, clock, database)

        // Client config
        val clientConfigApi = apiBuilder
            .createApi(AppClientConfigApi::class.java, gsonBuilder = GsonBuilder().serializeNulls())
        // The client resource takes the database as its second argument and receives no Gson.
        val configResource = AppClientConfigNetworkResource(clientConfigApi, database, resources, country, clock)

        // The provider subscribes to auth state in its constructor, so every call starts another
        // subscription.
        return AppConfigProvider(serverConfigResource, configResource, authProvider)
    }
}
