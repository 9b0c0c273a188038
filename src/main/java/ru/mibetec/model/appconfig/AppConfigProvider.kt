package ru.mibetec.model.appconfig

import io.reactivex.Single
import app.logging.logDefault
import app.logging.logError
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource

/**
 * Exposes the server and client configs held by the two network resources.
 */
class AppConfigProvider(
    override val serverConfigResource: AppServerConfigNetworkResource,
    override val clientConfigResource: AppClientConfigNetworkResource,
    authProvider: AuthProviderContract
) : AppConfigRepository {

    init {
        // Refresh both configs on every auth state change
        authProvider.observeAuthState().subscribe {
            // Each update is subscribed to on its own, so a failure in one is only logged and does
            // not stop the other.
            forceUpdateServerConfig().subscribe({
                logDefault { "Server config updated" }
            }, { logError(it) { "Failed to update config" } })
            forceUpdateClientConfig().subscribe({
                logDefault { "Client config updated" }
            }, { logError(it) { "Failed to update config" } })
        }
    }

    /**
     * Throws NullPointerException if the update result carries no data.
     */
    override fun forceUpdateClientConfig(): Single<AppClientConfig> =
        clientConfigResource.update().map { it.data!! }

    override fun forceUpdateServerConfig(): Single<AppServerConfig> =
        serverConfigResource.update().map { it.data!! }

    /**
     * Throws NullPointerException if the result reaching this point still has null data.
     */
    override val appServerConfig: AppServerConfig
        get() = serverConfigResource.saveToCache()
            .t { it.data != null }
            .b()
            .data!!

    override val appClientConfig: AppClientConfig
        get() = clientConfigResource.saveToCache()
            .t { it.data != null }
            .b()
            .data!!
}
