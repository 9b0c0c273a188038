/*
 * API response carrying a single region, null when absent.
 */
package app.region

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class RegionResponse : ApiResponse() {
    @SerializedName("region")
    val region: RegionDto? = null
}
