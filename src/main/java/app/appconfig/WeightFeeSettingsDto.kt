package app.appconfig

import com.google.gson.annotations.SerializedName

/** One vehicle type's weight settings in a tariff of the server response. */
class WeightFeeSettingsDto(
    @SerializedName("vehicle_type_id") val vehicleTypeId: Long?,
    @SerializedName("default_weight_kg") val defaultWeightKg: Int?,
    @SerializedName("max_weight_kg") val maxWeightKg: Int?,
    @SerializedName("is_default") val isDefault: Boolean?,
)
