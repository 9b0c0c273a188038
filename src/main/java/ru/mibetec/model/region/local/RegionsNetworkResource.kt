/*
 * Supplies the region list through the RoomNetworkResource base, under one owner id and a
 * 15-minute update period. loadData reads the Room table and falls back to regions parsed from a
 * bundled JSON resource when the table is empty. fetchRemote queries the API, flags the current
 * region and fills a missing map center and zoom from stored rows, bundled data or per-region
 * requests. saveToDatabase replaces the table while keeping stored names. updateRegion fetches one
 * region, saves it and signals a change.
 */
package ru.mibetec.model.region.local

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.Period
import app.region.RegionDto
import app.region.RegionsResponse
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.region.RegionCacheKeys
import ru.mibetec.model.region.remote.RegionsApi
import app.model.room.ServiceRegistry
import time.Clock
import app.translations.AppResources

class RegionsNetworkResource(
    private val api: RegionsApi,
    private val database: ServiceRegistry,
    private val resources: AppResources,
    clock: Clock
) : RoomNetworkResource<List<RegionDto>, List<Region>>(clock, database) {

    private val cacheKey = "single"
    private val refreshPeriod: Period = Period.minutes(15)

    private val regionDao = database.getService(RegionDao::class.java)
    /**
     * Parsed once on first use; throws if the resource has no regions list.
     */
    private val cachedRegionDtos: List<RegionDto> by lazy {
        val regionsJson = resources.readRawResource(RegionCacheKeys.REGIONS_JSON)
        val regionsResponse =
            GsonBuilder().create().fromJson(regionsJson, RegionsResponse::class.java)
        regionsResponse.regions!!
    }
    private val cachedRegions: List<Region> by lazy { cachedRegionDtos.map { Region(it) } }

    override fun getOwnerId() = cacheKey

    override fun getUpdatePeriod() = refreshPeriod

    override fun loadData(): List<Region> {
        val regionsFromDb = regionDao.all
        return if (regionsFromDb.isEmpty()) cachedRegions else regionsFromDb
    }

    override fun saveToDatabase(response: List<RegionDto>) {
        // Known regions keep their stored name; all other fields come from the response.
        database.addListener {
            val oldRegions = regionDao.all

            // Matching is by regionId, so ids absent from the table become new rows built from the
            // DTO.
            val newRegions = response.map { regionDto ->
                val oldRegion = oldRegions.firstOrNull { oldRegion ->
                    oldRegion.regionId == regionDto.regionId
                }
                val regionFromDto = Region(regionDto)

                oldRegion?.copy(
                    timezoneOffsetSeconds = regionFromDto.timezoneOffsetSeconds,
                    timezoneName = regionFromDto.timezoneName,
                    mapCenterLat = regionFromDto.mapCenterLat,
                    mapCenterLng = regionFromDto.mapCenterLng,
                    initialZoom = regionFromDto.initialZoom,
                    current = regionFromDto.current
                )
                    ?: regionFromDto
            }
            // Delete-then-insert drops any stored region missing from the response.
            regionDao.deleteAll()
            regionDao.insertAll(newRegions)
        }
    }

    fun saveRegion(region: Region) {
        regionDao.insert(region)
    }

    /**
     * A failed response or null region ends in an ApiException with UNKNOWN_ERROR instead of a
     * saved region.
     */
    fun updateRegion(regionId: Long, isCurrent: Boolean): Single<Region> =
        api.queryRegion(regionId).flatMap { response ->
            if (response.isSuccessful() && response.region != null) {
                // The caller's flag replaces the DTO's isCurrentRegion before saving.
                val region = Region(response.region).copy(current = isCurrent)
                saveRegion(region)
                // Signalled only after the insert, so the change is already stored.
                notifyDataChanged()
                Single.just(region)
            } else {
                Single.error(ApiException(
                    setOf(ApiErrorType.UNKNOWN_ERROR),
                    null,
                    "region"
                ))
            }
        }

    // Missing map center and zoom are taken from the stored or bundled regions, else fetched per region.
    override fun fetchRemote(): Single<List<RegionDto>> =
        api.queryRegions().map { response ->
            response.regions?.map { regionDto ->
                regionDto.copy(
                    isCurrentRegion = (response.currentRegionId == regionDto.regionId && response.currentRegionId != null)
                )
            }
        }.flatMapObservable { regionDtos ->
            Observable.fromIterable(regionDtos!!.map { regionDto ->
                val regionFromDb = regionDao.all.firstOrNull { region ->
                    region.regionId == regionDto.regionId
                }
                // Stored values win; bundled DTOs fill only what the stored row lacks.
                val regionFromCache = cachedRegionDtos.firstOrNull { cachedRegion ->
                    cachedRegion.regionId == regionDto.regionId
                }

                // mapCenter holds the latitude and mapCenterLat the longitude.
                val mapCenter = regionFromDb?.mapCenterLat ?: regionFromCache?.mapCenter?.get(0)
                val mapCenterLat = regionFromDb?.mapCenterLng ?: regionFromCache?.mapCenter?.get(1)
                val initialZoom = regionFromDb?.initialZoom ?: regionFromCache?.initialZoom

                // Both coordinates are needed to build [lat, lng]; e.g. stored 55.7 and 37.6 with
                // bundled zoom 10 give mapCenter [55.7, 37.6] and zoom 10. Otherwise the DTO keeps
                // its own values.
                if (mapCenter != null && mapCenterLat != null) {
                    regionDto.copy(mapCenter = arrayOf(mapCenter, mapCenterLat), initialZoom = initialZoom)
                } else {
                    regionDto
                }
            })
        }.flatMap { regionDto ->
            when {
                // Any missing center or zoom triggers a per-region request whose result keeps the
                // computed current flag; flatMap may emit these out of list order.
                regionDto.mapCenter != null && regionDto.initialZoom != null -> Observable.just(regionDto)
                else -> api.queryRegion(regionDto.regionId!!).flatMapObservable { regionResponse ->
                    Observable.just(regionResponse.region!!.copy(isCurrentRegion = regionDto.isCurrentRegion))
                }
            }
        }.toList()

}
