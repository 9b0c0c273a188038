/*
 * Builds the body for a route-optimization call, a list of points sent under "points", either
 * directly or from composed order data, and compares requests by that list.
 */
package app.brivavan

import com.google.gson.annotations.SerializedName
import ru.mibetec.model.brivavan.local.ComposeOrderData

class OptimizeRouteRequest(
    @SerializedName("points") private val points: List<OptimizeRoutePoint>
) {
    constructor(orderData: ComposeOrderData) : this(
        points = orderData.addresses.map {
            OptimizeRoutePoint(address = it.address ?: "")
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptimizeRouteRequest) {
            return false
        }

        if (this.points != other.points) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = this.points.hashCode()

    override fun toString(): String = "OptimizeRouteRequest(points=$points)"
}
