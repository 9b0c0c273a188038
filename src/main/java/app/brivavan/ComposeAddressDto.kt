package app.brivavan

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object of a point
 */
data class ComposeAddressDto(
    @SerializedName("point_id")
    val addressId: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("phone")
    val contactPhone: String?,
    @SerializedName("client_start_datetime")
    val deliveryIntervalStart: String?,
    @SerializedName("client_finish_datetime")
    val deliveryIntervalEnd: String?,
    @SerializedName("is_order_payment_here")
    val isOrderPaymentHere: Boolean?,
    @SerializedName("entrance_number")
    val entranceNumber: String?,
    @SerializedName("floor_number")
    val floorNumber: String?,
    @SerializedName("is_apartment_number_not_required")
    val isApartmentNumberNotRequired: Boolean?,
    @SerializedName("apartment_number")
    val apartmentNumber: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("contact_person")
    val contactPerson: String?,
    @SerializedName("client_order_id")
    val clientOrderId: String?,
    /**
     * Is the voucher for cash on delivery mandatory?
     */
    @SerializedName("is_cod_cash_voucher_required")
    val isCodCashVoucherRequired: Boolean,
    /**
     * Should the order be delivered to the door?
     */
    @SerializedName("is_door_to_door")
    val isDoorToDoorEnabled: Boolean?,
    @SerializedName("invisible_mile_navigation_instructions")
    val invisibleMileNavigationInstructions: String?,
    /**
     * Is the delivery contactless?
     */
    @SerializedName("is_contactless_delivery")
    val isContactlessDelivery: Boolean?,
)
