/*
 * Builds the identifier service by creating AnalyticsIdentifierApi through ApiFactory and passing
 * it to AnalyticsIdentifierProvider.
 */
package ru.mibetec.model.analytics.identifier

import android.content.Context
import com.google.gson.GsonBuilder
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType

class IdentifierModule {

    fun createProvider(
        apiBuilder: ApiFactory,
        context: Context
    ): AnalyticsIdentifierService {
        // Each call creates a new API instance and a new provider, passing ApiType.MAIN, a fresh
        // GsonBuilder, a flag and a name to createApi.
        return AnalyticsIdentifierProvider(
            context,
            apiBuilder.createApi(
                AnalyticsIdentifierApi::class.java,
                ApiType.MAIN,
                GsonBuilder(),
                true,
                "AnalyticsIdentifierApi"
            )
        )
    }
}
