/*
 * Wires the insurance template stack through plain factory methods: an API made by ApiFactory
 * feeds the network resource, which feeds the provider together with the auth provider. Callers
 * must build them in that order, since each method takes the previous result.
 */
package ru.mibetec.model.insurance_templates

import app.model.room.AppReportPresenterModule
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.insurance_templates.local.InsuranceTemplatesNetworkResource
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi
import time.Clock
import app.translations.AppResources

class InsuranceTemplatesModule {

    fun provideApi(apiBuilder: ApiFactory): InsuranceTemplatesApi {
        return apiBuilder.createApi(InsuranceTemplatesApi::class.java)
    }

    /**
     * The NetworkResource passed here must be an InsuranceTemplatesNetworkResource, because the
     * provider casts it on every auth-state change.
     */
    fun provideProvider(
        authProvider: AuthProviderContract,
        networkResource: NetworkResource
    ): InsuranceTemplatesProviderContract {
        return InsuranceTemplatesProvider(networkResource, authProvider)
    }

    fun provideNetworkResource(
        api: InsuranceTemplatesApi,
        database: AppReportPresenterModule,
        resources: AppResources,
        clock: Clock
    ): NetworkResource {
        return InsuranceTemplatesNetworkResource(api, database, resources, clock)
    }
}
