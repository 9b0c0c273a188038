/*
 * Request body reporting the delivery state of one push, which Gson sends as push_id and
 * delivery_state. Both values are required non-null strings, and both take part in equality.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

class UpdatePushDeliveryStatusRequest(
    @SerializedName("push_id") private val pushId: String,
    @SerializedName("delivery_state") private val deliveryState: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePushDeliveryStatusRequest) return false

        if (pushId != other.pushId) return false
        if (deliveryState != other.deliveryState) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash equals pushId.hashCode()·31 + deliveryState.hashCode().
        var result = pushId.hashCode()
        result = 31 * result + deliveryState.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdatePushDeliveryStatusRequest(pushId=$pushId, deliveryState=$deliveryState)"
    }


}
