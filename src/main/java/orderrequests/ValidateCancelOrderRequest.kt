package orderrequests

import com.google.gson.annotations.SerializedName

/** Body of validate-cancel-order; the reason may still be unchosen. */
data class ValidateCancelOrderRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("cancel_reason") val reason: String?,
)
