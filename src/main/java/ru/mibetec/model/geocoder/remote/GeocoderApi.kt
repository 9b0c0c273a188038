/*
 * Declares Retrofit GET endpoints for forward geocoding of an address, reverse geocoding of a
 * coordinate pair and lookup by place id, each emitting one response as an RxJava Single; the
 * nullable form-filling id is left out of the query when null.
 */
package ru.mibetec.model.geocoder.remote

import geocoder.GeocodeResponse
import geocoder.PlaceResponse
import geocoder.ReverseGeocodeResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface GeocoderApi {
    @GET("geocode")
    fun geocode(
        @Query("address") address: String,
        @Query("order_form_filling_id") formFillingId: String?
    ): Single<GeocodeResponse>

    @GET("reverse-geocode")
    fun reverseGeocode(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("order_form_filling_id") formFillingId: String?
) : Single<ReverseGeocodeResponse>

    @GET("place")
    fun geocodeByPlaceId(
        @Query("place_id") placeId: String,
        @Query("order_form_filling_id") formFillingId: String?
    ): Single<PlaceResponse>
}
