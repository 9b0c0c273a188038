/*
 * Holds the suggested app version block. All fields are nullable and default to null, and the
 * mapping wraps the block in SuggestedAppVersion only when it is present.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

class SuggestedAppVersionDto {
    @SerializedName("version")
    val version: String? = null

    @SerializedName("release_datetime")
    val releaseDatetime: String? = null

    @SerializedName("delay_days")
    val delayDays: Int? = null

    @SerializedName("display_interval_days")
    val displayIntervalDays: Int? = null
}
