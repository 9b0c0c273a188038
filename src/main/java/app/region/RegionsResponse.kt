/*
 * API response listing regions along with the current region's id; Gson leaves either one null
 * when absent.
 */
package app.region

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class RegionsResponse : ApiResponse() {
    @SerializedName("regions")
    val regions: List<RegionDto>? = null

    @SerializedName("current_region_id")
    val currentRegionId: Long? = null
}
