/*
 * Request body that names, by its id, the region to make current.
 */
package app.region

import com.google.gson.annotations.SerializedName

data class ChangeCurrentRegionRequest(
    @SerializedName("region_id") val regionId: Long,
)
