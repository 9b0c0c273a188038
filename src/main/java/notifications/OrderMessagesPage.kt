/*
 * Gson model of one messages page, with the read marker and the page count.
 */
package notifications

import com.google.gson.annotations.SerializedName

/** Answer of messages-inbox: one page of an order's messages, newest first. */
class OrderMessagesPage {
    /**
     * Stays empty when the key is absent, because the no-argument constructor sets the default.
     */
    @SerializedName("messages")
    val messages: List<OrderMessageDto> = emptyList()

    /**
     * Null when the server sends no read marker; pagesCount behaves the same way.
     */
    @SerializedName("last_read_message_id")
    val lastReadMessageId: Long? = null

    @SerializedName("pages_count")
    val pagesCount: Int? = null

    /**
     * One message; a missing is_read reads as false.
     */
    class OrderMessageDto(
        @SerializedName("message_id") val messageId: Long,
        @SerializedName("order_id") val orderId: Long,
        @SerializedName("text") val text: String?,
        @SerializedName("created_datetime") val createdDatetime: String,
        @SerializedName("is_read") val isRead: Boolean = false,
        @SerializedName("sender") val sender: String? = null,
    )
}
