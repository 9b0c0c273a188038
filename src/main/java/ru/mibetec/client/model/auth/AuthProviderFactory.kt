/*
 * Assembles an AuthProvider. The ApiFactory builds an AuthApi client with a plain GsonBuilder, and
 * a UserNetworkResource combines that client with the Room database and the clock. The provider
 * shares the same client and also receives the mapper, the session provider and the global error
 * handler.
 */
package ru.mibetec.client.model.auth

import com.google.gson.GsonBuilder
import app.model.room.AppDatabase
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.SessionProviderContract
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi
import time.Clock

class AuthProviderFactory {

    fun createAuthProvider(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        errorMessageMapper: AuthTokenMapper,
        sessionProvider: SessionProviderContract,
        globalApiErrorHandler: GlobalApiErrorHandlerContract,
        clock: Clock
    ): AuthProviderContract {
        val api = apiBuilder.createApi(
            AuthApi::class.java,
            gsonBuilder = GsonBuilder()
        )

        val networkResource = UserNetworkResource(api, database, clock)

        return AuthProvider(api, networkResource, errorMessageMapper, sessionProvider, globalApiErrorHandler)
    }
}
