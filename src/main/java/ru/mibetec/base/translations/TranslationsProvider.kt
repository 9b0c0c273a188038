/*
 * Exposes translations through a process-wide Translations instance that registers itself on
 * construction and is then reached through getProvider. The constructor builds an API client whose
 * Gson serializes nulls and hands it, with the preload date, database and clock, to a
 * TranslationsNetworkResource, which both getters read from.
 */
package ru.mibetec.base.translations

import com.google.gson.GsonBuilder
import app.model.room.ServiceRegistry
import org.joda.time.DateTime
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.translations.local.TranslationsNetworkResource
import ru.mibetec.base.translations.remote.TranslationsApi
import time.Clock

class TranslationsProvider(
    stringsPreloadDate: DateTime,
    apiBuilder: ApiFactory,
    database: ServiceRegistry,
    clock: Clock
) : Translations {

    companion object {
        @JvmStatic
        fun getProvider(): Translations {
            // Throws until a provider has been constructed, because only the init block assigns
            // instance.
            return instance
                ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
        }

        private var instance: Translations? = null
    }

    init {
        instance = this
    }

    private val api = apiBuilder.createApi(
        TranslationsApi::class.java,
        gsonBuilder = GsonBuilder().serializeNulls()
    )
    private val networkResource =
        TranslationsNetworkResource(stringsPreloadDate, api, database, clock)

    override val translations: List<Translation>
        get() {
            // Blocks the calling thread until a snapshot with non-null data arrives, then casts
            // that data to the translation list.
            val updates = networkResource.observeSnapshots()
            val snapshot = updates.filter {
                it.data != null
            }.blockingFirst()
            return snapshot.data!! as List<Translation>
        }

    override val translationsResource: NetworkResource
        get() = networkResource
}
