/*
 * Turns a free-text address, a place id or a coordinate pair into one GeocodedAddress, using
 * either the device Geocoder or the backend GeocoderApi. Forward and reverse lookups go to the
 * backend only when the Firebase flag and the matching server-config flag are both on; place-id
 * lookups always go to the backend. Every path ends in one of two transformers that keep the first
 * result and fail with an ApiException when the list is empty. Forward lookups also get the
 * current region name as a prefix and have a backend "min_length" address error rewritten as
 * AddressTooShortException.
 */
package ru.mibetec.model.geocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import geocodermodel.GeocodedAddress
import geocoderresponses.GeocodeResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.geocoder.error.AddressTooShortException
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import java.io.IOException

/**
 * Default implementation of [GeocoderProviderContract].
 *
 * Uses [Geocoder] or [GeocoderApi] to return addresses.
 */
internal class GeocoderProvider(
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val geocoderApi: GeocoderApi,
    context: Context,
    private val regionProvider: RegionRepository,
) : GeocoderProviderContract {

    private val geocoder = Geocoder(context)

    override fun geocode(address: String, language: String?): Single<GeocodedAddress> {
        // The region prefix is matched case-insensitively and read on every call: with region
        // "Moscow", "moscow Tverskaya 1" is kept as it is, while "Tverskaya 1" becomes "Moscow
        // Tverskaya 1".
        val locationAddress: String = regionProvider.getCurrentRegion().regionName.let { city ->
            return@let if (address.startsWith(city, true)) {
                address
            } else {
                "$city $address"
            }
        }

        // If either flag is false, the device Geocoder is used.
        val geocode = if (
            firebaseConfigProvider.shouldUseApiBasedGeocoder &&
            appConfigProvider.serverConfigDao.isApiBasedDirectGeocodingEnabled
        ) {
            geocodeViaApi(locationAddress, language)
        } else {
            geocodeByName(locationAddress)
        }

        // Only an ApiException whose parameterErrors is a JSON object with an "address" array
        // holding "min_length" is rewritten; every other error, including those from the device
        // Geocoder path, is re-emitted unchanged.
        return geocode.onErrorResumeNext { error ->
            val hasMinLengthError = (error as? ApiException)
                ?.parameterErrors
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject
                ?.takeIf { it.has("address") }
                ?.getAsJsonArray("address")
                ?.map { it.asString }
                ?.contains("min_length")
                ?: false

            return@onErrorResumeNext if (hasMinLengthError) {
                Single.error(AddressTooShortException())
            } else {
                Single.error(error)
            }
        }
    }

    /**
     * Place-id lookups skip the config flags, the region prefix and the min_length rewrite.
     */
    override fun geocodeByPlaceId(placeId: String, language: String?): Single<GeocodedAddress> =
        geocoderApi.geocodeByPlaceId(placeId, language)
            .map { listOfNotNull(it.result) }
            .compose(InternalGeocoderResultTransformer(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS))

    override fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        language: String?,
    ): Single<GeocodedAddress> {
        return if (
            firebaseConfigProvider.shouldUseApiBasedGeocoder &&
            appConfigProvider.serverConfigDao.isApiBasedReverseGeocodingEnabled
        ) {
            reverseGeocodeViaApi(latitude, longitude, language)
        } else {
            reverseGeocodeByLocation(latitude, longitude)
        }
    }

    /**
     * The blocking getFromLocationName call runs on whichever scheduler subscribes, and it asks
     * for at most one match.
     */
    private fun geocodeByName(address: String): Single<GeocodedAddress> = Single
        .fromCallable { geocoder.getFromLocationName(address, 1) }
        .compose(
            GoogleGeocoderResultTransformer(
                noLocationError = ApiErrorType.NO_LOCATION_MATCHES_ADDRESS,
                ioError = ApiErrorType.NETWORK_ERROR
            )
        )

    /**
     * listOfNotNull turns a missing result into an empty list, so the transformer reports
     * NO_LOCATION_MATCHES_ADDRESS.
     */
    private fun geocodeViaApi(address: String, language: String?): Single<GeocodedAddress> =
        geocoderApi.geocode(address, language)
            .map { listOfNotNull(it.result) }
            .compose(InternalGeocoderResultTransformer(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS))

    /**
     * Same flow as geocodeByName, but an empty result is reported as NO_ADDRESS_MATCHES_LOCATION.
     */
    private fun reverseGeocodeByLocation(
        latitude: Double,
        longitude: Double,
    ): Single<GeocodedAddress> = Single
        .fromCallable { geocoder.getFromLocation(latitude, longitude, 1) }
        .compose(
            GoogleGeocoderResultTransformer(
                noLocationError = ApiErrorType.NO_ADDRESS_MATCHES_LOCATION,
                ioError = ApiErrorType.NETWORK_ERROR
            )
        )

    private fun reverseGeocodeViaApi(
        latitude: Double,
        longitude: Double,
        language: String?,
    ): Single<GeocodedAddress> =
        geocoderApi.reverseGeocode(latitude, longitude, language)
            .map { listOfNotNull(it.result) }
            .compose(InternalGeocoderResultTransformer(ApiErrorType.NO_ADDRESS_MATCHES_LOCATION))

    /**
     * Wraps the first GeocodeResult in a GeocodedAddress, or throws an ApiException tagged
     * "geocode" with the given error type when the list is empty; upstream errors such as HTTP
     * failures pass through untouched.
     */
    private inner class InternalGeocoderResultTransformer(
        val noLocationError: ApiErrorType,
    ) : SingleTransformer<List<GeocodeResult>, GeocodedAddress> {
        override fun apply(upstream: Single<List<GeocodeResult>>): SingleSource<GeocodedAddress> =
            upstream.map { list ->
                val result = list.firstOrNull() ?: throw ApiException(
                    setOf(noLocationError),
                    null,
                    "geocode"
                )
                GeocodedAddress(result)
            }
    }

    /**
     * Builds the GeocodedAddress from only the first Address: its first address line plus its
     * latitude and longitude. Every failure then leaves as an ApiException tagged "geocode".
     */
    private inner class GoogleGeocoderResultTransformer(
        val noLocationError: ApiErrorType,
        val ioError: ApiErrorType,
    ) : SingleTransformer<List<Address>, GeocodedAddress> {
        override fun apply(upstream: Single<List<Address>>): SingleSource<GeocodedAddress> =
            upstream
                .map { list ->
                    if (list.isEmpty()) {
                        // This throw happens inside map, so it reaches onErrorResumeNext below,
                        // where the ApiException branch keeps it unchanged.
                        throw ApiException(
                            setOf(noLocationError),
                            null,
                            "geocode"
                        )
                    }

                    val first: Address = list[0]
                    val address = first.getAddressLine(0)

                    return@map GeocodedAddress(address, first.latitude, first.longitude)
                }
                .onErrorResumeNext { error ->
                    if (error is ApiException) {
                        // ApiException was already thrown above
                        Single.error(error)
                    } else {
                        // An IOException from the platform Geocoder becomes the given ioError
                        // (NETWORK_ERROR at both call sites); anything else becomes
                        // UNEXPECTED_ERROR.
                        val errorType = if (error is IOException) ioError else ApiErrorType.UNEXPECTED_ERROR
                        // Any other error is wrapped into an ApiException
                        Single.error(
                            ApiException(
                                setOf(errorType),
                                null,
                                "geocode"
                            )
                        )
                    }
                }
    }
}
