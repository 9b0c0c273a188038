package app.region

import com.google.gson.annotations.SerializedName

internal data class ChangeCurrentRegionRequest(
    @SerializedName("region_id") val regionId: Long,
)
