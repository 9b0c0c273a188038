/*
 * Reads one point of an optimized route from JSON, exposing its sort index while the address is
 * used only by equals, hashCode and toString.
 */
package app.brivavan

import com.google.gson.annotations.SerializedName

class OptimizedRoutePoint {
    @SerializedName("address")
    private var address: String? = null

    @SerializedName("sort_index")
    var sortIndex: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptimizedRoutePoint) {
            return false
        }

        if (this.address != other.address) {
            return false
        } else if (this.sortIndex != other.sortIndex) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A missing address hashes to 0, consistent with equals accepting a
        // null address.
        var result = this.address?.hashCode() ?: 0
        // An Int hashes to itself, so the index is added directly; a null address with index 3
        // gives 0 × 31 + 3 = 3.
        result = result * 31 + this.sortIndex
        return result
    }

    override fun toString(): String = "OptimizedRoutePoint(address=$address, originalSortIndex=$sortIndex)"
}
