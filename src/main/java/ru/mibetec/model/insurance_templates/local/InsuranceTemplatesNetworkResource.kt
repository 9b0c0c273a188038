/*
 * Caches insurance templates fetched from the API under a single owner key and refreshes them on a
 * 15-minute period. Fetched templates replace the cached rows. An empty cache is filled from a
 * bundled JSON resource, and resetData clears the cache and signals a change.
 */
package ru.mibetec.model.insurance_templates.local

import com.google.gson.GsonBuilder
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplateDto
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesResponse
import org.joda.time.Period
import app.model.room.ServiceRegistry
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.insurance_templates.InsuranceTemplatesResourceIds
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi
import insurance.storage.InsuranceTemplateDao
import time.Clock
import app.translations.AppResources

class InsuranceTemplatesNetworkResource(
    private val api: InsuranceTemplatesApi,
    private val database: ServiceRegistry,
    private val resources: AppResources,
    clock: Clock
) : RoomNetworkResource<List<InsuranceTemplateDto>, List<InsuranceTemplate>>(clock, database) {
    // Network resource params

    private val cacheKey = "single"
    private val refreshInterval = Period.minutes(15)

    // Local cache dao

    private val cacheDao = database.getService(InsuranceTemplateDao::class.java)

    // Load

    override fun fetchRemote() = api.fetchInsuranceTemplates().map { it.templates }

    /**
     * A fixed key means all users share one cache entry.
     */
    override fun getOwnerId() = cacheKey

    override fun getUpdatePeriod() = refreshInterval

    /**
     * DTOs are converted before the block runs, so a bad DTO throws before any rows are deleted;
     * the block then deletes all rows before inserting the new ones, so old templates do not
     * remain.
     */
    override fun saveToDatabase(response: List<InsuranceTemplateDto>) {
        val entities = response.map { InsuranceTemplate(it) }
        database.addListener({
            cacheDao.deleteAll()
            cacheDao.insertAll(entities)
        })
    }

    /**
     * When no rows exist, the bundled defaults are returned and also written to the cache, so the
     * next read finds rows.
     */
    override fun loadData(): List<InsuranceTemplate> {
        return cacheDao.getAll().ifEmpty {
            templatesLazy.also { cacheDao.insertAll(it) }
        }
    }

    /**
     * Clears rows, then calls notifyDataChanged so observers reload; the next load falls back to
     * the bundled defaults.
     */
    fun resetData() {
        database.addListener({
            cacheDao.deleteAll()
        })
        notifyDataChanged()
    }

    // Default templates parsed from a bundled JSON resource

    private val templatesLazy by lazy {
        val resourceStr = resources.readRawResource(InsuranceTemplatesResourceIds.id)
        val response = GsonBuilder().create().fromJson(resourceStr, InsuranceTemplatesResponse::class.java)
        response.templates.map { InsuranceTemplate(it) }
    }
}
