/*
 * Fetches and serves a server config and a client config, each backed by its own network resource.
 * Every auth state emission starts a fresh update of both resources. The update methods map a
 * resource's result to its typed config, while the getters block until a snapshot with data
 * appears.
 */
package ru.mibetec.model.appconfig

import io.reactivex.Single
import app.logging.logDefault
import app.logging.logError
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource

class AppConfigProvider(
    private val serverConfigResource: AppServerConfigNetworkResource,
    private val clientConfigResource: AppClientConfigNetworkResource,
    authProvider: AuthProviderContract
) : AppConfigRepository {

    init {
        // Refresh both configs on every auth state change
        authProvider.observeAuthState().subscribe {
            // Despite its name, this call updates the server resource, matching its log text.
            observeClientConfig().subscribe({
                logDefault { "Server config updated" }
            }, { logError(it) { "Failed to update config" } })
            observeConfig().subscribe({
                logDefault { "Client config updated" }
            }, { logError(it) { "Failed to update config" } })
        }
    }

    /**
     * The data!! fails the Single with an exception when the update result carries no data.
     */
    override fun observeConfig(): Single<AppClientConfig> =
        clientConfigResource.update().map { it.data!! as AppClientConfig }

    override fun observeClientConfig(): Single<AppServerConfig> =
        serverConfigResource.update().map { it.data!! as AppServerConfig }

    override fun getServerConfigResource() = serverConfigResource

    override fun getClientConfigResource() = clientConfigResource

    /**
     * Blocks the calling thread until a snapshot with non-null data arrives; if the stream ends
     * first, blockingFirst throws.
     */
    override fun getServerConfigDao(): AppServerConfig = serverConfigResource.observeSnapshots()
            .filter { it.data != null }
            .blockingFirst()
            .data!! as AppServerConfig

    override fun getClientConfigDao(): AppClientConfig = clientConfigResource.observeSnapshots()
            .filter { it.data != null }
            .blockingFirst()
            .data!! as AppClientConfig
}
