/*
 * Gson fills the suggestions list and two provider flags from the named JSON keys. Each is null
 * unless the response carries it.
 */
package address

import com.google.gson.annotations.SerializedName

import ru.mibetec.base.model.network.ApiResponse

class SuggestionsResponse : ApiResponse() {

    @SerializedName("suggestions")
    val suggestions: List<AddressSuggestionDto>? = null

    @SerializedName("is_final_address_detection_available")
    val isFinalAddressDetectionAvailable: Boolean? = null

    @SerializedName("geo_suggestion_provider")
    val geoSuggestionProvider: String? = null

}
