/*
 * Caches translations in a Room table and refreshes them from the API when the base resource's
 * 15-minute period lapses. fetchRemote reads the latest snapshot's update time and asks the API
 * for changes since then. saveToDatabase stores the valid rows, and loadData returns them.
 */
package ru.mibetec.base.translations.local

import app.model.room.ServiceRegistry
import dateformat.DateTimeJsonFormat
import ru.mibetec.base.translations.remote.TranslationDto
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.translations.remote.TranslationsApi
import time.Clock

class TranslationsNetworkResource(
    private val stringsPreloadDate: DateTime,
    private val api: TranslationsApi,
    private val database: ServiceRegistry,
    clock: Clock,
) : RoomNetworkResource<List<TranslationDto>, List<Translation>>(clock, database) {


    private val cacheKey = "single"
    private val refreshPeriod = Period.minutes(15)
    private val dao: TranslationDao = database.getService(TranslationDao::class.java)

    override fun getOwnerId() = cacheKey

    override fun getUpdatePeriod() = refreshPeriod

    override fun loadData(): List<Translation> = dao.getAll()

    override fun fetchRemote(): Single<List<TranslationDto>> = observeSnapshots()
        .firstOrError()
        .flatMap {
            // Before any sync it falls back to the preload date; five minutes are subtracted, so a
            // sync at 12:00 queries from 11:55.
            val lastSyncedAt = it.state.updatedAt ?: stringsPreloadDate
            api.queryTranslations(
                DateTimeJsonFormat.format(
                    lastSyncedAt.minusMinutes(5),
                )
            )
        }.map {
            // Adds incoming translations whose code is not present yet
            val existing = arrayListOf<TranslationDto>()
            // Keeps only the first item for each code within this response; a null translations
            // list yields an empty list.
            it.translations?.forEach { incomingItem ->
                if (existing.none { it.code == incomingItem.code }) {
                    existing.add(incomingItem)
                }
            }
            return@map existing
        }

    override fun saveToDatabase(response: List<TranslationDto>) {
        dao.insertAll(
            response
                .filter { it.code != null && it.value != null }
                .map { Translation(it) })
    }
}
