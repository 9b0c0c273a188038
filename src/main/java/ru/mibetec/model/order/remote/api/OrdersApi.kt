package ru.mibetec.model.order.remote.api

import orderrequests.CancelOrderRequest
import orderrequests.ValidateCancelOrderRequest
import orderresponses.CancelOrderResponse
import orderresponses.CancelReasonsResponse
import orderresponses.CourierPreviousPointsResponse
import orderresponses.OrdersResponse
import orderresponses.ValidateCancelResponse

import aa.a_2
import aa.f_2
import aa.o_2
import aa.t_2

import io.reactivex.Single

interface OrdersApi {
    @o_2("cancel-order")
    fun cancelOrder(@a_2 request: CancelOrderRequest): Single<CancelOrderResponse>

    @f_2("courier-previous-points")
    fun getCourierPreviousPoints(
        @t_2("order_id") orderId: Long
    ): Single<CourierPreviousPointsResponse>

    /**
     * The status category is fixed inside the path string, so active and completed lists share one
     * endpoint and response type and differ only in that value.
     */
    @f_2("orders?status_category=undelivered")
    fun getActiveOrders(
        @t_2("offset") offset: Int,
        @t_2("count") count: Int
    ): Single<OrdersResponse>

    /**
     * Paging works the same way as for active orders; search text is sent only for completed ones.
     */
    @f_2("orders?status_category=finished")
    fun getCompletedOrders(
        @t_2("offset") offset: Int,
        @t_2("count") count: Int,
        @t_2("search_text") searchQuery: String
    ): Single<OrdersResponse>


    /**
     * A single order still comes back as OrdersResponse, the same type as the paged lists.
     */
    @f_2("orders")
    fun getOrder(
        @t_2("order_id") id: Long
    ): Single<OrdersResponse>

    @f_2("cancel-reasons")
    fun getOrderCancelReasons(
        @t_2("order_id") orderId: Long
    ): Single<CancelReasonsResponse>

    @o_2("validate-cancel-order")
    fun validateOrderCancel(
        @a_2 request: ValidateCancelOrderRequest
    ): Single<ValidateCancelResponse>
}
