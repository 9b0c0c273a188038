/*
 * Groups the suggestions found for one request address with their source and a
 * final-address-detection flag.
 */
package address.suggestion

import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource

data class AddressSuggestionsResult(
    val requestAddress: String,
    val suggestions: List<AddressSuggestion>,
    val isFinalAddressDetectionAvailable: Boolean,
    val source: AddressSuggestionsSource
)
