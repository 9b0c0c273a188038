/*
 * Declares the Retrofit endpoints for order messages. The POST reports the last message the user
 * read, and the GET fetches one page of an order's inbox.
 */
package ru.mibetec.model.order_notification.remote

import notifications.LastMessageReadRequest
import notifications.OrderMessagesPage
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mibetec.base.model.network.ApiResponse

interface OrderNotificationApi {

    @POST("set-last-read-message-id")
    fun setLastMessageReadId(@Body lastMessageReadRequest: LastMessageReadRequest): Single<ApiResponse>

    /**
     * The caller drives paging through page and page_size; nothing here keeps track of the
     * position.
     */
    @GET("messages-inbox")
    fun getOrderMessages(@Query("order_id") orderId: Long, @Query("page_size") pageSize: Int, @Query("page") page: Int): Single<OrderMessagesPage>
}
