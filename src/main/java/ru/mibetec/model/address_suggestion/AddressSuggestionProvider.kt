/*
 * querySuggestions takes the typed text and a form-filling id that may be null, and answers once
 * through a Single.
 */
package ru.mibetec.model.address_suggestion

import address.suggestion.AddressSuggestionsResult
import io.reactivex.Single

/** Address suggestions for typed text, in the current region. */
interface AddressSuggestionProvider {
    fun querySuggestions(address: String, formFillingId: String?): Single<AddressSuggestionsResult>
}
