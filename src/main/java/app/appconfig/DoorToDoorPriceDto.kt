/*
 * Holds one door-to-door fee entry of a tariff, keyed by vehicle type, with the fee as text.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

data class DoorToDoorPriceDto(
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,
    @SerializedName("door_to_door_fee_amount")
    val doorToDoorFeeAmount: String?
)
