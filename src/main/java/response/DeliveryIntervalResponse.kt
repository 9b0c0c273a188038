/*
 * Gson shapes of the delivery-intervals answer. The end of each interval is read from the JSON key
 * finish.
 */
package response

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of delivery-intervals: the open intervals of one date, ends as ISO date-times. */
class DeliveryIntervalResponse(
    @SerializedName("delivery_intervals") val intervals: List<DeliveryIntervalDto>?
) : ApiResponse()

/**
 * Start and end stay nullable strings, unparsed.
 */
class DeliveryIntervalDto(
    @SerializedName("start") val start: String?,
    @SerializedName("finish") val end: String?
)
