/*
 * Supplies AppClientConfig through the RoomNetworkResource base, handing it fetch, save and load
 * steps plus an owner id and a 15-minute period. fetchRemote asks the API, and saveToDatabase
 * replaces the stored entries with the response's list. loadData reads those entries back into an
 * AppClientConfig for the injected country. While the table is empty, it uses entries parsed once
 * from the bundled app_config raw resource.
 */
package ru.mibetec.model.appconfig.client.local

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.model.room.ServiceRegistry
import io.reactivex.Single
import org.joda.time.Period
import app.translations.AppResources
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import com.zenberel.delivery.client.R
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import ru.mibetec.model.appconfig.client.remote.AppClientConfigResponse
import time.Clock

class AppClientConfigNetworkResource(
    private val api: AppClientConfigApi,
    private val database: ServiceRegistry,
    private val resources: AppResources,
    private val country: Country,
    clock: Clock,
) : RoomNetworkResource<AppClientConfigResponse, AppClientConfig>(clock, database) {
    private val dao = database.getService(AppClientConfigDao::class.java)

    private val cacheKey = "single"

    private val refreshPeriod = Period.minutes(15)

    // Bundled config, used while the database holds no entries
    private val cachedEntries by lazy {
        // Expects a JSON object with a "client_side_config" array of key/value objects. It is read
        // only on the first load that finds the table empty.
        val localResourceJson = resources.readRawResource(R.raw.app_config)
        val data = GsonBuilder().create().fromJson(localResourceJson, JsonObject::class.java)
        val conf = data.getAsJsonArray("client_side_config")
        parseEntries(conf)
    }

    override fun fetchRemote(): Single<AppClientConfigResponse> {
        return api.queryConfig()
    }

    override fun getOwnerId(): String {
        return cacheKey
    }

    override fun getUpdatePeriod(): Period {
        return refreshPeriod
    }

    override fun loadData(): AppClientConfig? {
        val dbEntries = dao.getAll()
        val entries = if (dbEntries.isEmpty()) cachedEntries else dbEntries
        return AppClientConfig(country, entries)
    }

    override fun saveToDatabase(response: AppClientConfigResponse) {
        // The !! throws when the response has no clientSideConfig, before any stored entry is
        // deleted.
        val entries = parseEntries(response.clientSideConfig!!)
        // Clears the table and then inserts, so stored entries are replaced, never merged.
        database.addListener {
            dao.deleteAll()
            dao.insertAll(entries)
        }
    }

    /**
     * Each element must be an object with string "key" and "value" fields. A missing field makes
     * Gson's get return null, and the call then throws.
     */
    private fun parseEntries(array: JsonArray): List<AppClientConfigEntry> {
        val entries = ArrayList<AppClientConfigEntry>(10)
        array.forEach {
            val obj = it.asJsonObject
            val key = obj.get("key").asString
            val value = obj.get("value").asString
            entries.add(AppClientConfigEntry(key, value))
        }
        return entries
    }
}
