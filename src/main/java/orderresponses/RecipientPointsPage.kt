/*
 * Gson model for recipient points together with the orders and couriers that come with them.
 */
package orderresponses

import com.google.gson.annotations.SerializedName
import delivery.dto.CourierDto
import delivery.dto.OrderDto
import delivery.dto.RecipientPointDto

/** Answer of recipient-points: points addressed to the client, with their orders and couriers. */
class RecipientPointsPage {
    /**
     * All three lists default to empty when their keys are absent.
     */
    @SerializedName("recipient_points")
    val recipientPoints: List<RecipientPointDto> = emptyList()

    @SerializedName("orders")
    val orders: List<OrderDto> = emptyList()

    @SerializedName("couriers")
    val couriers: List<CourierDto> = emptyList()
}
