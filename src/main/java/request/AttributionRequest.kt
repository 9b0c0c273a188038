package request

import com.google.gson.annotations.SerializedName

/** The install's source and campaign sent to set-client-source. */
class AttributionRequest(
    @SerializedName("install_referrer") private val installReferrer: String,
    @SerializedName("utm_source") private val source: String,
    @SerializedName("utm_campaign") private val campaign: String?,
)
