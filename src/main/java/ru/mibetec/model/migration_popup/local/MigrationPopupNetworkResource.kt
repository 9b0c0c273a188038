/*
 * Caches the migration popup config in the database and refreshes it from the network. The
 * overrides give the RoomNetworkResource base a 15-minute update period, a fixed owner id, the
 * remote fetch, and how to write and read the popup through the DAO. When nothing is stored yet,
 * loadData seeds the table with a popup built from a bundled JSON resource.
 */
package ru.mibetec.model.migration_popup.local

import app.model.room.ServiceRegistry
import com.google.gson.GsonBuilder
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.migration_popup.MigrationPopupResourceIds
import ru.mibetec.model.migration_popup.remote.MigrationPopupApi
import time.Clock
import app.translations.AppResources
import ru.mibetec.model.migration_popup.remote.MigrationPopupResponse
import ru.mibetec.model.migration_popup.remote.toPopup

class MigrationPopupNetworkResource(
    private val api: MigrationPopupApi,
    private val database: ServiceRegistry,
    private val resources: AppResources,
    clock: Clock,
) : RoomNetworkResource<MigrationPopupResponse, MigrationPopup>(clock, database) {
    private val cacheKey = "single"
    private val refreshPeriod = Period.minutes(15)
    private val popupDao = database.getService(MigrationPopupDao::class.java)

    // Popup parsed from the JSON string resource; falls back to the defaults on any failure
    private val fallbackPopup: MigrationPopup by lazy {
        val default = MigrationPopup()

        try {
            resources.readRawResource(MigrationPopupResourceIds.id).let {
                GsonBuilder()
                    .create()
                    .fromJson(it, MigrationPopupResponse::class.java)
            }.let {
                // The !! calls throw on a null response or config, and the catch turns that into
                // the defaults. The id is replaced with the default's, so the seeded row has the
                // same id as MigrationPopup().
                it!!.config!!.toPopup().copy(id = default.id)
            }
        } catch (e: Exception) {
            default
        }
    }

    override fun getUpdatePeriod(): Period = refreshPeriod

    override fun getOwnerId(): String = cacheKey

    override fun fetchRemote(): Single<MigrationPopupResponse> = api.queryMigrationPopupConfig()

    override fun loadData(): MigrationPopup {
        // The fallback is inserted before it is returned, so later loads can find it through the
        // DAO.
        return popupDao.loadPopup() ?: fallbackPopup.also {
            popupDao.insert(it)
        }
    }

    override fun saveToDatabase(response: MigrationPopupResponse) {
        saveResponse(response)
    }

    protected fun saveResponse(response: MigrationPopupResponse) {
        // A response without a config stores an all-default popup.
        val popup = response.config?.toPopup() ?: MigrationPopup()
        popupDao.insert(popup)
    }
}
