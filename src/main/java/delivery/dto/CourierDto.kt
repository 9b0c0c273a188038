/*
 * Holds a courier's profile, phones, vehicle plate parts and coordinates as Gson maps them from
 * snake_case keys; user_id becomes id.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, name and isDeafMute are declared non-nullable; the other properties may be absent.
 */
data class CourierDto(
    @SerializedName("user_id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("masked_phone") val maskedPhone: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("is_deaf_mute") val isDeafMute: Boolean,
    @SerializedName("vehicle_number") val vehicleNumber: String?,
    @SerializedName("vehicle_region") val vehicleRegion: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
)
