/*
 * Turns an address text, a place id or a coordinate pair into one geocoded address; a null
 * language is allowed.
 */
package ru.mibetec.model.geocoder

import geocodermodel.GeocodedAddress
import io.reactivex.Single

interface GeocoderProviderContract {
    fun geocode(address: String, language: String?): Single<GeocodedAddress>
    fun geocodeByPlaceId(placeId: String, language: String?): Single<GeocodedAddress>
    fun reverseGeocode(latitude: Double, longitude: Double, language: String?): Single<GeocodedAddress>
}
