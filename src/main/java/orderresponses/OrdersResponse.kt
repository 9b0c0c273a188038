/*
 * Gson model for one page of orders.
 */
package orderresponses

import com.google.gson.annotations.SerializedName
import delivery.dto.CourierDto
import delivery.dto.OrderDto

/** Answer of GET orders: one page of orders with the couriers they name. */
class OrdersResponse {
    /**
     * Orders and couriers default to empty lists when their keys are absent.
     */
    @SerializedName("orders")
    val orders: List<OrderDto> = emptyList()

    @SerializedName("couriers")
    val couriers: List<CourierDto> = emptyList()

    /**
     * Null when orders_count is not sent.
     */
    @SerializedName("orders_count")
    val ordersCount: Int? = null
}
