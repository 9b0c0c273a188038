/*
 * Holds the same-day tariff limits, with insurance amounts as text and a contactless-delivery
 * switch.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

data class SameDayTariffDto(
    @SerializedName("max_insurance_amount")
    val maxInsuranceAmount: String?,
    @SerializedName("is_contactless_delivery_enabled")
    val isContactlessDeliveryEnabled: Boolean,
    @SerializedName("max_contactless_delivery_insurance_amount")
    val maxContactlessDeliveryInsuranceAmount: String
)
