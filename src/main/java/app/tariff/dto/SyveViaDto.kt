/*
 * Describes one available form type: its type and availability strings, insurance-setting
 * visibility, header and description entries, plus optional vehicle types, weight-fee settings,
 * weight limits in whole kilograms and stub banner templates.
 */
package app.tariff.dto

import app.appconfig.WeightFeeSettingsDto
import com.google.gson.annotations.SerializedName
import vehicle.dto.VehicleTypeDto

/**
 * Unlike the other fields, uiComponents has no SerializedName, so under Gson's default naming its
 * JSON key is the field name itself.
 */
data class SyveViaDto(
    @SerializedName("form_type") val formType: String,
    @SerializedName("availability") val availability: String,
    @SerializedName("is_insurance_setting_visible") val isInsuranceVisible: Boolean,
    @SerializedName("description_header") val header: SyveViaHeaderDto?,
    @SerializedName("description_entities") val entries: List<SyveViaEntryDto>,
    @SerializedName("vehicle_types") val vehicleTypes: List<VehicleTypeDto>?,
    @SerializedName("weight_fee_settings") val weightFeeSettings: List<WeightFeeSettingsDto>?,
    @SerializedName("max_weight_kg") val maxWeightKg: Long?,
    @SerializedName("default_shipping_weight_kg") val defaultWeightKg: Long?,
    val uiComponents: StubUiComponentsDto?
)
