/*
 * Carries the device's optional advertising identifiers under their JSON keys.
 */
package app.brivavan

import com.google.gson.annotations.SerializedName

data class ComposeOrderAdvertisingInfoDto(
    @SerializedName("gps_adid")
    val googleAdId: String?,
    @SerializedName("adid")
    val adjustId: String?,
    @SerializedName("oaid")
    val openAdId: String?,
)
