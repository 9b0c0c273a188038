/*
 * Obtains the device's current location as one asynchronous result.
 */
package ru.mibetec.model.location

import io.reactivex.Single
import ru.mibetec.base.utils.GeoLocation

interface CurrentLocationProvider {
    fun acquireCurrentLocation(): Single<GeoLocation>
}
