/*
 * Turns snapshots of a network resource holding a VolumeDiscountState into OptionalValue results,
 * for live updates, forced updates and cached reads alike. Each path passes through
 * toVolumeDiscount, which yields an empty value when the data is null or its period has ended by
 * the clock.
 */
package ru.mibetec.model.volume_discount

import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.utils.OptionalValue
import time.Clock
import model.volumediscount.VolumeDiscountState

class VolumeDiscountProvider(private val networkResource: RoomNetworkResource<*, *>, private val clock: Clock) {

    /**
     * Expired only strictly after the end; a state ending exactly now still counts.
     */
    private fun isExpired(state: VolumeDiscountState) =
        clock.now().compareTo(state.period.end) > 0

    private fun toVolumeDiscount(snapshot: NetworkResource.Snapshot): OptionalValue<VolumeDiscountState?> {
        // The cast throws ClassCastException if the resource holds any other type.
        val data = snapshot.data as VolumeDiscountState?
        return OptionalValue(if (data != null && !isExpired(data)) data else null)
    }

    fun observeVolumeDiscount(): Observable<OptionalValue<VolumeDiscountState?>> {
        return networkResource.observeSnapshots().map { toVolumeDiscount(it) }
    }

    fun updateVolumeDiscount(): Single<OptionalValue<VolumeDiscountState?>> {
        return networkResource.update().map { toVolumeDiscount(it) }
    }

    fun updateVolumeDiscountIfNeeded(): Single<OptionalValue<VolumeDiscountState?>> {
        return networkResource.loadFromCache().map { toVolumeDiscount(it) }
    }
}
