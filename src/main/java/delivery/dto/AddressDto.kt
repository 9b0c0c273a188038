/*
 * Describes one delivery point as Gson reads it from a JSON response. Each property maps to a
 * snake_case key through its SerializedName. Times stay as the raw strings from the response, with
 * no parsing here. Two nested types hold the expected arrival window and the optional ETA and
 * courier-arrival templates.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto
import dto.WaitingFee

/**
 * No parameter has a default, so Gson finds no no-argument constructor. Unless another instance
 * creator is registered, it allocates the object without running the constructor. A key missing
 * from the JSON then leaves the non-null Booleans false and weight and pointId 0, with no Kotlin
 * null check applied. Property names need not match keys: addressString reads address, and
 * waitingFee reads point_waiting_compensation.
 */
data class AddressDto(
    @SerializedName("point_id") val pointId: Long,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("address") val addressString: String?,
    @SerializedName("invisible_mile_navigation_instructions") val invisibleMileNavigationInstructions: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("masked_phone") val maskedPhone: String?,
    @SerializedName("visited") val visitedDateTime: String?,
    @SerializedName("client_start_datetime") val clientStartDateTime: String?,
    @SerializedName("client_finish_datetime") val clientFinishDateTime: String?,
    @SerializedName("estimated_arrival_from_datetime") val estimatedArrivalFromDatetime: String?,
    @SerializedName("estimated_arrival_till_datetime") val estimatedArrivalTillAatetime: String?,
    @SerializedName("estimated_arrival_datetime") val estimatedArrivalDatetime: String?,
    @SerializedName("is_empty_time_start") val isEmptyTimeStart: Boolean,
    @SerializedName("is_execution_started") val isExecutionStarted: Boolean,
    @SerializedName("is_order_payment_here") val isOrderPaymentHere: Boolean,
    @SerializedName("is_door_to_door") val isDoorToDoor: Boolean,
    @SerializedName("is_contactless_delivery") val isContactlessDelivery: Boolean?,
    @SerializedName("note") val note: String?,
    @SerializedName("contact_person") val contactPerson: String?,
    @SerializedName("client_order_id") val clientOrderId: String?,
    @SerializedName("place_photo_url") val placePhotoUrl: String?,
    @SerializedName("sign_photo_url") val signPhotoUrl: String?,
    @SerializedName("is_cod_cash_voucher_required") val isCodCashVoucherRequired: Boolean,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("entrance_number") val entranceNumber: String?,
    @SerializedName("floor_number") val floorNumber: String?,
    @SerializedName("apartment_number") val apartmentNumber: String?,
    @SerializedName("weight") val weight: Int,
    @SerializedName("point_waiting_compensation") val waitingFee: WaitingFee?,
    @SerializedName("min_required_time_start") val minRequiredTimeStart: String?,
    @SerializedName("min_required_time") val minRequiredTime: String?,
    @SerializedName("tracking_url") val trackingUrl: String?,
    @SerializedName("expected_point_arrival") private val expectedPointArrival: ExpectedPointArrivalDto?,
    @SerializedName("ui_components") val uiComponents: UiComponentsDto?,
) {
    // Holds the from and to strings of the expected arrival window. Both are declared non-null,
    // yet a missing key leaves them null for the same reason as above.
    data class ExpectedPointArrivalDto(
        @SerializedName("from") private val from: String,
        @SerializedName("to") private val to: String,
    )

    // Each template is nullable, so a response may carry either, both or neither of the eta and
    // courier_arrival_time components.
    data class UiComponentsDto(
        @SerializedName("eta") val etaTemplate: ApiTemplateDto?,
        @SerializedName("courier_arrival_time") val courierArrivalTimeTemplate: ApiTemplateDto?,
    )
}
