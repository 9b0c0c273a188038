/*
 * Turns the fused location client's last known location into a one-shot RxJava Single of
 * GeoLocation. Each subscription queries the Play services client for its cached last location. A
 * non-null result emits its latitude and longitude. A null result or a failed task both end in an
 * ApiException tagged CURRENT_LOCATION_ERROR.
 */
package ru.mibetec.model.location

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.GeoLocation

class LocationProvider(context: Context) : CurrentLocationProvider {

    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The missing-permission lint check is suppressed, so location permission must be granted
     * before subscribing.
     */
    @SuppressLint("MissingPermission")
    override fun acquireCurrentLocation(): Single<GeoLocation> {
        return Single.create<GeoLocation> { emitter ->
            locationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (emitter.isDisposed) return@addOnSuccessListener
                    // The last location can be null when none is cached; this is reported as an
                    // error, not as an empty result.
                    if (location != null) {
                        emitter.onSuccess(GeoLocation(location.latitude, location.longitude))
                    } else {
                        emitter.onError(
                            ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, methodName = "lastLocation")
                        )
                    }
                }
                .addOnFailureListener {
                    // Both listeners return early once disposed, so nothing is emitted to a
                    // subscriber that has left.
                    if (emitter.isDisposed) return@addOnFailureListener
                    emitter.onError(
                        ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, methodName = "lastLocation")
                    )
                }
        }
    }
}
