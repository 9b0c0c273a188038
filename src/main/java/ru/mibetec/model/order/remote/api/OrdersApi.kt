/*
 * Declares the Retrofit endpoints for orders, and each one returns an RxJava Single that emits one
 * parsed response or fails. The active and completed lists are paged by offset and count. Both use
 * the orders path with a fixed status_category query. Cancellation has separate validate and
 * cancel POSTs, and cancel reasons are looked up per order.
 */
package ru.mibetec.model.order.remote.api

import orderrequests.CancelOrderRequest
import orderrequests.ValidateCancelOrderRequest
import orderresponses.CancelOrderResponse
import orderresponses.CancelReasonsResponse
import orderresponses.CourierPreviousPointsResponse
import orderresponses.OrdersResponse
import orderresponses.ValidateCancelResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Single

interface OrdersApi {
    @POST("cancel-order")
    fun cancelOrder(@Body request: CancelOrderRequest): Single<CancelOrderResponse>

    @GET("courier-previous-points")
    fun getCourierPreviousPoints(
        @Query("order_id") orderId: Long
    ): Single<CourierPreviousPointsResponse>

    @GET("orders?status_category=undelivered")
    fun getActiveOrders(
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Single<OrdersResponse>

    /**
     * Retrofit leaves a null searchQuery out of the URL, so passing null gives the unfiltered
     * finished list.
     */
    @GET("orders?status_category=finished")
    fun getCompletedOrders(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("search_text") searchQuery: String?
    ): Single<OrdersResponse>


    /**
     * This uses the same path and list response type as the paged calls, with order_id as the only
     * filter and no status_category.
     */
    @GET("orders")
    fun getOrder(
        @Query("order_id") id: Long
    ): Single<OrdersResponse>

    @GET("cancel-reasons")
    fun getOrderCancelReasons(
        @Query("order_id") orderId: Long
    ): Single<CancelReasonsResponse>

    @POST("validate-cancel-order")
    fun validateOrderCancel(
        @Body request: ValidateCancelOrderRequest
    ): Single<ValidateCancelResponse>
}
