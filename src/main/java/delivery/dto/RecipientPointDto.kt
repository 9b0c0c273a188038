/*
 * Holds one recipient stop of an order as Gson reads it: identifiers, address, required time
 * window, visit state, coordinates and delivery flags. Defaults from the no-argument constructor
 * stay in place for keys missing from the JSON. equals, hashCode and toString cover all thirteen
 * properties, so a new property must be added to each of them.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName

class RecipientPointDto {

    /**
     * pointId and orderId are primitive Longs, so a missing key leaves 0 rather than null.
     */
    @SerializedName("point_id")
    val pointId: Long = 0

    @SerializedName("order_id")
    val orderId: Long = 0

    @SerializedName("address")
    val address: String? = null

    /**
     * The required window and visitedDatetime are kept as raw strings; no date parsing happens
     * here.
     */
    @SerializedName("required_start_datetime")
    val requiredStartDatetime: String? = null

    @SerializedName("required_finish_datetime")
    val requiredFinishDatetime: String? = null

    @SerializedName("is_execution_started")
    val isExecutionStarted: Boolean = false

    @SerializedName("is_point_visited")
    val isPointVisited: Boolean = false

    /**
     * Nullable, so a missing coordinate stays null instead of 0.0, and hashCode adds 0 for it.
     */
    @SerializedName("latitude")
    val latitude: Double? = null

    @SerializedName("longitude")
    val longitude: Double? = null

    @SerializedName("is_door_to_door")
    val isDoorToDoor: Boolean = false

    @SerializedName("point_tracking_url")
    val pointTrackingUrl: String? = null

    @SerializedName("visited_datetime")
    val visitedDatetime: String? = null

    @SerializedName("is_contactless_delivery")
    val isContactlessDelivery: Boolean = false

    /**
     * Same pattern as OrderDto: a reference shortcut, a type check that rejects null, then
     * field-by-field comparison that stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientPointDto) return false

        if (pointId != other.pointId) return false
        if (orderId != other.orderId) return false
        if (address != other.address) return false
        if (requiredStartDatetime != other.requiredStartDatetime) return false
        if (requiredFinishDatetime != other.requiredFinishDatetime) return false
        if (isExecutionStarted != other.isExecutionStarted) return false
        if (isPointVisited != other.isPointVisited) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (isDoorToDoor != other.isDoorToDoor) return false
        if (pointTrackingUrl != other.pointTrackingUrl) return false
        if (visitedDatetime != other.visitedDatetime) return false
        if (isContactlessDelivery != other.isContactlessDelivery) return false

        return true
    }

    override fun hashCode(): Int {
        // Same 31-based fold as OrderDto; pointId 7 and orderId 2 give 31*7+2 = 219 after two
        // steps.
        var result = pointId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (requiredStartDatetime?.hashCode() ?: 0)
        result = 31 * result + (requiredFinishDatetime?.hashCode() ?: 0)
        result = 31 * result + isExecutionStarted.hashCode()
        result = 31 * result + isPointVisited.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + isDoorToDoor.hashCode()
        result = 31 * result + (pointTrackingUrl?.hashCode() ?: 0)
        result = 31 * result + (visitedDatetime?.hashCode() ?: 0)
        result = 31 * result + isContactlessDelivery.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels differ from the property names in places, for example requiredTimeStart,
        // trackingUrl and executionStarted.
        return "RecipientPointDto(" +
            "id=$pointId, " +
            "orderId=$orderId, " +
            "address=$address, " +
            "requiredTimeStart=$requiredStartDatetime, " +
            "requiredTimeEnd=$requiredFinishDatetime, " +
            "executionStarted=$isExecutionStarted, " +
            "pointVisited=$isPointVisited, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "isDoorToDoor=$isDoorToDoor, " +
            "trackingUrl=$pointTrackingUrl, " +
            "visitedDateTime=$visitedDatetime, " +
            "isContactlessDelivery=$isContactlessDelivery" +
            ")"
    }
}
