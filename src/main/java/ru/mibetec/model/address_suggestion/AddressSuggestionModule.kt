/*
 * Wires up the address suggestion feature. It builds the Retrofit API using the API type taken
 * from the client config, and the provider that combines that API with the current region.
 */
package ru.mibetec.model.address_suggestion

import com.google.gson.GsonBuilder
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository

class AddressSuggestionModule {
    fun createProvider(api: AddressSuggestionsApi, regionProvider: RegionRepository): AddressSuggestionProvider {
        return AddressSuggestionsProvider(api, regionProvider)
    }

    fun createApi(
            apiBuilder: ApiFactory,
            appConfigProvider: AppConfigRepository
    ): AddressSuggestionsApi {
        val gson = GsonBuilder().serializeNulls()
        // The config is read once here, so the API type stays fixed for the life of the created
        // API.
        val apiType = appConfigProvider.getClientConfigDao().apiType
        return apiBuilder.createApi(AddressSuggestionsApi::class.java, apiType, gson)
    }
}
