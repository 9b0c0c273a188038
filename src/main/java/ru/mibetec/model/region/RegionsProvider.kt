/*
 * Tracks the current region and exposes it through a BehaviorSubject fed from snapshots of the
 * region resource. Changing region goes through the API first, then rewrites the current flags in
 * the cached region list. A persisted boolean records whether a region has been chosen, and the
 * newest constructed instance is reachable process-wide through obtain().
 */
package ru.mibetec.model.region

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreference
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import app.region.ChangeCurrentRegionRequest
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import rx.Schedulers

class RegionsProvider(
    private val api: RegionsApi,
    private val regionsNetworkResource: RegionsNetworkResource,
    private val storage: KeyValueStorage
) :
    RegionRepository {
    companion object {
        /**
         * Throws IllegalStateException until a provider has been constructed, since only init
         * assigns instance; a later construction replaces it.
         */
        @JvmStatic
        fun obtain(): RegionRepository {
            return checkNotNull(instance) { "Inject " + Companion::class.java.simpleName + " at Application.onCreate()" }
        }

        private var instance: RegionRepository? = null
    }

    private val currentRegionSubject: BehaviorSubject<Region> = BehaviorSubject.create()

    /**
     * Stored in the namespaced storage under isRegionSelected with default false; Java callers see
     * the setter as storeRegionSelected.
     */
    @set:JvmName("storeRegionSelected")
    private var isRegionSelected by storage.booleanPreference("isRegionSelected", false)

    init {
        // Each new dataVersion with non-null data picks the region flagged current, else the first
        // in the list; repeated snapshots of the same version are dropped by distinctUntilChanged.
        instance = this
        // Publish the current region whenever a new revision of the region list arrives
        regionsResource
            .observeSnapshots()
            .filter { resource -> resource.data != null }
            .distinctUntilChanged { resource -> resource.state.dataVersion }
            .subscribeOn(Schedulers.background())
            .flatMapSingle { regionsResource ->
                val regions = regionsResource.data!! as List<Region>
                val region = regions.firstOrNull { it.current }
                Single.just(
                    region
                        ?: regions[0]
                )
            }
            .subscribe { region: Region ->
                if (currentRegionSubject.value != region) {
                    currentRegionSubject.onNext(region)
                }
                Analytics.setUserProperty(UserProperties.RegionIdProperty(region.regionId.toString()))
            }
            .disposeOf()
    }

    fun setRegionSelected(isSelected: Boolean) {
        isRegionSelected = isSelected
    }

    /**
     * On a successful response the previously current cached region is saved with current=false
     * before the new id is marked current; switching from region 5 to 7 clears region 5's flag and
     * then updates region 7. A failed response becomes an ApiException with UNKNOWN_ERROR, tagged
     * set-region.
     */
    override fun changeCurrentRegion(newRegionId: Long): Single<Region> {
        val action = api.changeCurrentRegion(ChangeCurrentRegionRequest(newRegionId))
        return action.flatMap { response ->
            if (response.isSuccessful()) {
                Analytics.setUserProperty(
                    UserProperties.RegionIdProperty(
                        newRegionId.toString()
                    )
                )
                setRegionSelected(true)
                val regions = regionsResource.getCachedValue() as List<Region>?
                val region = regions?.firstOrNull { it.regionId == currentRegionSubject.value?.regionId }
                if (region?.current == true) {
                    regionsResource.saveRegion(region.copy(current = false))
                }
                return@flatMap regionsResource
                    .updateRegion(newRegionId, true)
                    .flatMap { region: Region -> Single.just(region) }
            } else {
                return@flatMap Single.error<Region>(
                    ApiException(
                        setOf(ApiErrorType.UNKNOWN_ERROR), null, "set-region"
                    )
                )
            }
        }
    }

    /**
     * Blocks the caller until the resource emits data; returns null when no region has this id.
     */
    override fun getRegion(regionId: Long): Region? {
        val regions = regionsResource
            .observeSnapshots()
            .filter { resource -> resource.data != null }
            .blockingFirst()
            .data!! as List<Region>
        return regions.find {
            it.regionId == regionId
        }
    }

    override fun getRegionSubject(): BehaviorSubject<Region> = currentRegionSubject
    override fun getCurrentRegion(): Region {
            // Before the subject holds a value, this blocks for the first data and falls back to
            // the last region, whereas init falls back to the first.
            if (!currentRegionSubject.hasValue()) {
                val regions = regionsResource
                    .observeSnapshots()
                    .filter { resource -> resource.data != null }
                    .blockingFirst()
                    .data!! as List<Region>
                return regions.firstOrNull { it.current }
                    ?: regions.last()
            }
            return currentRegionSubject.value!!
        }
    override fun getRegionsResource(): RegionsNetworkResource = regionsNetworkResource
    /**
     * Reflects the stored flag, not whether the subject holds a region.
     */
    override fun hasCurrentRegion(): Boolean = isRegionSelected
    override val timeZone: DateTimeZone
        get() = currentRegion.timeZone

    override fun observeRegions(): Single<List<Region>> {
        // Null data maps to an empty list.
        return regionsResource.update()
            .map { regions -> regions.data as List<Region>? ?: listOf() }
    }
}
