/*
 * Access to the client and server app configuration, both as reactive Singles and as direct
 * getters with their network resources.
 */
package ru.mibetec.model.appconfig;

import io.reactivex.Single;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.appconfig.client.local.AppClientConfig;
import ru.mibetec.model.appconfig.server.local.AppServerConfig;

public interface AppConfigRepository {
    /**
     * By type, observeConfig emits the client config while observeClientConfig emits the server
     * config.
     */
    Single<AppClientConfig> observeConfig();
    Single<AppServerConfig> observeClientConfig();

    AppServerConfig getServerConfigDao();
    NetworkResource getServerConfigResource();
    AppClientConfig getClientConfigDao();
    NetworkResource getClientConfigResource();
}
