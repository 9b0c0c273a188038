/*
 * Holds geo-suggestion settings; the config mapping reads the letter count and falls back to 4
 * when it is missing.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

class GeoServiceSuggestionSettingsDto {
    @SerializedName("number_letters_to_start_geo_suggest")
    val numberLettersToStartGeoSuggest: Int? = null

    @SerializedName("delay_before_request_geo_suggest_ms")
    val delayBeforeRequestGeoSuggestMs: Long? = null
}
