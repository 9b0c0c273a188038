/*
 * Request body for one event, which Gson serializes under the snake_case key set on each field.
 * Equality, hashing and toString all cover the same six fields.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

/**
 * parameters already holds the event data encoded as a JSON string, so Gson writes it as a quoted
 * string value, not as a nested object. dateTime is likewise sent as plain text exactly as given.
 */
class EventRequest(
    @SerializedName("event_name") private val name: String,
    @SerializedName("event_version") private val version: Int,
    @SerializedName("event_data_json") private val parameters: String,
    @SerializedName("event_datetime") private val dateTime: String,
    @SerializedName("order_id") private val orderId: Long?,
    @SerializedName("session_uuid") private val sessionUuid: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRequest) return false

        if (name != other.name) return false
        if (version != other.version) return false
        if (parameters != other.parameters) return false
        if (dateTime != other.dateTime) return false
        if (orderId != other.orderId) return false
        if (sessionUuid != other.sessionUuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + version
        result = 31 * result + parameters.hashCode()
        result = 31 * result + dateTime.hashCode()
        // A null orderId or sessionUuid adds 0 to the hash. This matches equals, where two nulls
        // compare equal.
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (sessionUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventRequest(name=$name, version=$version, parameters=$parameters, dateTime=$dateTime, orderId=$orderId, sessionUuid=$sessionUuid)"
    }


}
