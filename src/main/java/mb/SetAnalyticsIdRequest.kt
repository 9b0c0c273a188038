package mb

import com.google.gson.annotations.SerializedName

/** Body of set-analytics-id: the Adjust id and the advertising ids the device gave. */
data class SetAnalyticsIdRequest(
    @SerializedName("adjust_id") val adjustId: String,
    @SerializedName("google") val google: String?,
    @SerializedName("huawei") val huawei: String?,
    @SerializedName("amazon") val amazon: String,
)
