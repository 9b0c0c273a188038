/*
 * Keeps the server-side app config on top of RoomNetworkResource. fetchRemote pulls JSON from the
 * API. saveToDatabase checks that the JSON parses as AppConfigDto, then stores the raw text
 * through the DAO. loadData parses the stored text into an AppServerConfig for the given country.
 * When nothing is stored, a bundled raw resource is parsed once and used instead. getOwnerId and
 * getUpdatePeriod give the base class a fixed key and a 15-minute period.
 */
package ru.mibetec.model.appconfig.server.local

import android.database.sqlite.SQLiteConstraintException
import app.appconfig.AppConfigDto
import app.appconfig.toAppConfig
import app.logging.logError
import app.model.room.ServiceRegistry
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.AppConfigKeys
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import time.Clock
import app.translations.AppResources

class AppServerConfigNetworkResource(
    private val api: AppServerConfigApi,
    private val resources: AppResources,
    private val country: Country,
    private val gson: Gson,
    clock: Clock,
    database: ServiceRegistry
) : RoomNetworkResource<JsonObject, AppServerConfig>(clock, database) {

    /**
     * DAO holding the single raw JSON row that both saveData and loadData use.
     */
    private val configDao = database.getService(AppServerConfigDao::class.java)

    private val cacheKey = "single"

    private val refreshPeriod = Period.minutes(15)

    // Fallback config read from the app resources
    // Used when no config is stored in the database
    private val cachedAppServerConfig by lazy {
        val json = resources.readRawResource(AppConfigKeys.APP_SERVER_CONFIG_JSON)
        // The !! throws if the bundled JSON parses to null, as an empty resource would.
        val dto = gson.fromJson(json, AppConfigDto::class.java)!!
        dto.toAppConfig(country)
    }

    override fun fetchRemote(): Single<JsonObject> = api.queryConfig()

    override fun getOwnerId(): String = cacheKey

    override fun getUpdatePeriod(): Period = refreshPeriod

    override fun saveToDatabase(response: JsonObject) = saveData(response)

    override fun loadData(): AppServerConfig {
        // The stored JSON is parsed again on every call. A missing row, or one that parses to
        // null, falls back to the bundled config.
        return configDao.loadJson()?.let { gson.fromJson(it, AppConfigDto::class.java) }?.toAppConfig(country) ?: cachedAppServerConfig
    }

    protected fun saveData(response: JsonObject) {
        // Any parse failure skips the save, so a malformed response never replaces the stored
        // config. Errors are logged, not rethrown.
        try {
            // Check that the response can be parsed
            gson.fromJson(response, AppConfigDto::class.java)

            // We don't need parsed results, the raw JSON is stored
            configDao.saveJson(response.toString())
        } catch (e: SQLiteConstraintException) {
            // Caught before the general Exception clause, so storage failures are not logged as
            // parse errors.
            logError(e, "AppServerConfigNetworkResource") { "unable to store response" }
        } catch (e: Exception) {
            logError(e, "AppServerConfigNetworkResource") { "unable to parse response" }
        }
    }
}
