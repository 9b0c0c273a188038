/*
 * Gson model for the result of a cancel.
 */
package orderresponses

import com.google.gson.annotations.SerializedName
import delivery.dto.OrderDto

/** Answer of cancel-order, carrying the canceled order. */
class CancelOrderResponse {
    /**
     * False when the key is absent; order stays null in the same case.
     */
    @SerializedName("is_successful")
    val isSuccess: Boolean = false

    @SerializedName("order")
    val order: OrderDto? = null
}
