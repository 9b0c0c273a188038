/*
 * Holds the current tariff: prices and fees as text, a weight limit and door-to-door prices. The
 * mapping requires both this object and its doorToDoorPrices list, and converts each price to
 * DoorToDoorPrice. When its maxContactlessDeliveryInsuranceAmount is null, the general max
 * insurance amount is used instead.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

data class TariffDto(
    @SerializedName("pickup_price")
    val pickupPrice: String?,
    @SerializedName("dropoff_price")
    val dropoffPrice: String?,
    @SerializedName("named_recipient_sms_notification_fee")
    val namedRecipientSmsNotificationFee: String?,
    @SerializedName("max_total_weight_kg")
    val maxTotalWeightKg: Int?,
    @SerializedName("door_to_door_prices")
    val doorToDoorPrices: List<DoorToDoorPriceDto>?,
    @SerializedName("is_contactless_delivery_enabled")
    val isContactlessDeliveryEnabled: Boolean,
    @SerializedName("max_contactless_delivery_insurance_amount")
    val maxContactlessDeliveryInsuranceAmount: String?
)
