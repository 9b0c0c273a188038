/*
 * Builds the experiments chain by hand: an ExperimentsApi from ApiFactory feeds an
 * ExperimentsNetworkResource, which ExperimentsProvider wraps and ExperimentsConfigProvider
 * exposes.
 */
package ru.mibetec.client.model.experiments

import app.model.room.AppReportPresenterModule
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource
import ru.mibetec.client.model.experiments.remote.ExperimentsApi
import time.Clock

class ExperimentsModule {

    fun createExperimentsConfigProvider(
        authProvider: AuthProviderContract,
        experimentsNetworkResource: ExperimentsNetworkResource,
    ): ExperimentsRepository {
        val experimentsProvider = ExperimentsProvider(experimentsNetworkResource)
        // Constructing the config provider subscribes to auth state at once, so experiment
        // fetching starts here.
        return ExperimentsConfigProvider(experimentsProvider, authProvider)
    }

    fun createExperimentsNetworkResource(
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        clock: Clock,
    ): ExperimentsNetworkResource {
        // ApiFactory builds the implementation from the interface class.
        val api = apiBuilder.createApi(ExperimentsApi::class.java)
        return ExperimentsNetworkResource(api, database, clock)
    }

}
