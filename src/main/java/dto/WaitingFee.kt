package dto

import com.google.gson.annotations.SerializedName

/** A point's paid-waiting record as the orders API sends it. */
data class WaitingFee(
    @SerializedName("arrival_datetime") val arrivalDateTime: String,
    @SerializedName("start_paid_waiting_datetime") val startPaidWaitingDatetime: String?,
    @SerializedName("wait_compensation_fee_amount") val waitCompensationFeeAmount: String?,
    @SerializedName("wait_minutes") val waitMinutes: Int,
)
