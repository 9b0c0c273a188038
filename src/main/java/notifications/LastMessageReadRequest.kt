package notifications

import com.google.gson.annotations.SerializedName

/** Body of set-last-read-message-id. */
data class LastMessageReadRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("last_read_message_id") val lastReadMessageId: Long,
)
