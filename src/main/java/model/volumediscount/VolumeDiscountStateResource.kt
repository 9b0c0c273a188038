/*
 * Loads the volume discount state from the remote API and caches it locally as one JSON record.
 * fetchRemote supplies the network answer, and saveToDatabase passes it to saveResponse, which
 * either stores the serialized DTO or clears the store. loadData reads the record back, parses it
 * with Gson and maps it to the domain state. The owner id and the fifteen-minute period are
 * returned to the base class.
 */
package model.volumediscount

import app.model.room.ServiceRegistry
import com.google.gson.Gson
import io.reactivex.Single
import org.joda.time.Period
import remote.VolumeDiscountStateDto
import remote.VolumeDiscountStateMapper
import remote.VolumeDiscountStateResponse
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.volume_discount.remote.VolumeDiscountApi
import ru.mibetec.model.volume_discount.storage.VolumeDiscountStateRecord
import volumediscount.VolumeDiscountDao
import time.Clock

/**
 * Resource for loading [VolumeDiscountState].
 */
class VolumeDiscountStateResource(
    private val api: VolumeDiscountApi,
    private val database: ServiceRegistry,
    private val clock: Clock
) : RoomNetworkResource<VolumeDiscountStateResponse, VolumeDiscountState>(clock, database) {

    private val gson = Gson()
    private val stateStorage = database.getService(VolumeDiscountDao::class.java)
    /**
     * Constant owner id, so every load and save refers to the same single cached state.
     */
    private val cacheKey = "single"
    private val refreshPeriod = Period.minutes(15)

    override fun fetchRemote(): Single<VolumeDiscountStateResponse> {
        return api.queryVolumeDiscountState()
    }

    override fun getOwnerId(): String {
        return cacheKey
    }

    override fun getUpdatePeriod(): Period {
        return refreshPeriod
    }

    override fun loadData(): VolumeDiscountState? {
        // Any parse or mapping exception becomes null instead of propagating to the caller.
        return runCatching {
            // runCatching is inline, so this return exits loadData directly with null when there
            // is no record or no JSON.
            val json = stateStorage.loadRecord()?.volumeDiscountStateJson ?: return null
            val dto = gson.fromJson(json, VolumeDiscountStateDto::class.java) ?: return null
            VolumeDiscountStateMapper.toState(dto)
        }.getOrNull()
    }

    override fun saveToDatabase(response: VolumeDiscountStateResponse) {
        saveResponse(response)
    }

    /**
     * An empty or unmappable step list, or an answer that cannot be mapped at all (such as one
     * without a period or its dates), clears the cache instead of storing it, so loadFromCache
     * never returns a state without steps.
     */
    protected fun saveResponse(response: VolumeDiscountStateResponse) {
        val data = response
            .data
            ?.takeIf { !it.steps.isNullOrEmpty() && runCatching { VolumeDiscountStateMapper.toState(it) }.getOrNull()?.steps?.isNotEmpty() == true }
        if (data == null) {
            stateStorage.clearRecords()
        } else {
            // Only the inner data DTO is serialized, matching the VolumeDiscountStateDto type that
            // loadData parses back.
            val json = gson.toJson(data)
            stateStorage.saveRecord(VolumeDiscountStateRecord(0L, json))
        }
    }
}
