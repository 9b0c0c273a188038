package orderrequests

import com.google.gson.annotations.SerializedName

/** Body of cancel-order: the order and the code of the reason the client picked. */
data class CancelOrderRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("cancel_reason") val reason: String?,
)
