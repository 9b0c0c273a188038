/*
 * Assembles the volume discount provider. An API made by the factory, the database and a clock
 * build the state resource, and the provider wraps that resource.
 */
package ru.mibetec.model.volume_discount

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.volume_discount.remote.VolumeDiscountApi
import app.model.room.AppDatabase
import time.Clock
import model.volumediscount.VolumeDiscountStateResource

class VolumeDiscountProviderModule {
    /**
     * Each call creates a fresh API, resource and provider.
     */
    fun createProvider(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        clock: Clock
    ): VolumeDiscountProvider {
        // One clock goes to both the resource and the provider, so both read time from the same
        // source.
        return VolumeDiscountProvider(
            VolumeDiscountStateResource(
                apiBuilder.createApi(VolumeDiscountApi::class.java),
                database,
                clock
            ), clock
        )
    }
}
