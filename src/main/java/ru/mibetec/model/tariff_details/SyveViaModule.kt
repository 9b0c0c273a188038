/*
 * Wires the tariff-details chain in three steps. First, an API whose Gson routes SyveViaDto
 * through SyveViaDtoDeserializer. Next, a SyveViaNetworkResource built on that API, the database,
 * resources and clock. Last, a SyveViaProvider, exposed as SyveViaStore, on top of that resource.
 * Callers pass each method's result into the next, so they must be called in this order.
 */
package ru.mibetec.model.tariff_details

import app.model.room.AppReportPresenterModule
import app.tariff.dto.SyveViaDto
import app.translations.AppResources
import com.google.gson.GsonBuilder
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.tariff_details.local.SyveViaNetworkResource
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import time.Clock

class SyveViaModule {

  fun createApi(apiBuilder: ApiFactory): SyveViaApi {
    // With the adapter registered, every SyveViaDto this API parses gets its "ui_components" read
    // as either an array or an object.
    val gson = GsonBuilder()
      .registerTypeAdapter(SyveViaDto::class.java, SyveViaDtoDeserializer())
    return apiBuilder.createApi(SyveViaApi::class.java, gsonBuilder = gson)
  }

  fun createNetworkResource(
    api: SyveViaApi,
    database: AppReportPresenterModule,
    resources: AppResources,
    clock: Clock,
  ): NetworkResource {
    return SyveViaNetworkResource(api, database, resources, clock)
  }

  fun createProvider(
    networkResource: NetworkResource,
    authProvider: AuthProviderContract
  ): SyveViaStore {
    return SyveViaProvider(networkResource, authProvider)
  }

}
