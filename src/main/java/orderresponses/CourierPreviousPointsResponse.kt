/*
 * Gson model for the courier's past positions on an order.
 */
package orderresponses

import com.google.gson.annotations.SerializedName

/** Answer of courier-previous-points: where the courier has been on this order. */
class CourierPreviousPointsResponse {
    /**
     * Empty list when the key is absent; each point holds one latitude and longitude pair.
     */
    @SerializedName("points")
    val points: List<Point> = emptyList()

    class Point(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
    )
}
