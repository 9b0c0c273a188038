package geocoderresponses

import com.google.gson.annotations.SerializedName

/** One place found by the geo service. */
data class GeocodeResult(
    @SerializedName("formatted_address") val formattedAddress: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
