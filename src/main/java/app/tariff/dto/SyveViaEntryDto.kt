/*
 * One titled description entry, with an optional list of icons.
 */
package app.tariff.dto

import com.google.gson.annotations.SerializedName

data class SyveViaEntryDto(
    @SerializedName("icons") val icons: List<SyveViaIconDto>?,
    @SerializedName("title") val title: String
)
