/*
 * Holds an address text with required coordinates.
 */
package geocodermodel

import geocoderresponses.GeocodeResult

/**
 * An address found by a geocoder: its text and coordinates.
 */
data class GeocodedAddress(
    val address: String?,
    val latitude: Double,
    val longitude: Double,
) {
    /**
     * Throws NullPointerException when the result lacks either coordinate. A missing address text
     * is kept as null.
     */
    constructor(result: GeocodeResult) : this(result.formattedAddress, result.latitude!!, result.longitude!!)
}
