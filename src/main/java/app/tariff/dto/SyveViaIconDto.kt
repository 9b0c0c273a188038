/*
 * Icon referenced by name, with a flag telling whether a badge is indicated.
 */
package app.tariff.dto

import com.google.gson.annotations.SerializedName

data class SyveViaIconDto(
    @SerializedName("name") val name: String,
    @SerializedName("is_badge_indicated") val badgeIndicated: Boolean
)
