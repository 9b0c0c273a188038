/*
 * Holds one address suggestion that Gson reads from snake_case JSON keys. Every field is nullable,
 * so callers must handle any key that is absent or null.
 */
package address

import com.google.gson.annotations.SerializedName

data class AddressSuggestionDto(
        @SerializedName("formatted_address") val formattedAddress: String?,
        @SerializedName("street_level_address") val streetLevelAddress: String?,
        @SerializedName("city_level_address") val cityLevelAddress: String?,
        @SerializedName("is_final_address") val isFinalAddress: Boolean?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("place_id") val placeId: String?
)
