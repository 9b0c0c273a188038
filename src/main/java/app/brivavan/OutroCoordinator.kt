package app.brivavan

import com.google.gson.annotations.SerializedName

/**
 * Response of optimize-route: the points in the optimized order, each with its original position.
 */
class OutroCoordinator(
    @SerializedName("points") val waypoints: List<OptimizedRoutePoint>
)
