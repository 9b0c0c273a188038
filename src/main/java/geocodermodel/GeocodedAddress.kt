package geocodermodel

/**
 * An address found by a geocoder: its text and coordinates.
 */
data class GeocodedAddress(
    val address: String?,
    val latitude: Double,
    val longitude: Double,
)
