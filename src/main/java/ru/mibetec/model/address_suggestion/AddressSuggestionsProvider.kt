/*
 * Turns typed address text into suggestions by querying the server with the current region and an
 * optional form filling id. It then maps the response into an AddressSuggestionsResult that also
 * carries the query text back to the caller.
 */
package ru.mibetec.model.address_suggestion

import io.reactivex.Single
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.region.RegionRepository
import address.suggestion.AddressSuggestion
import address.suggestion.AddressSuggestionsResult

internal class AddressSuggestionsProvider(private val api: AddressSuggestionsApi, private val regionProvider: RegionRepository) : AddressSuggestionProvider {

    /**
     * The region is read when this method is called, not when the Single is subscribed. A null
     * suggestion list fails the Single.
     */
    override fun querySuggestions(address: String, formFillingId: String?): Single<AddressSuggestionsResult> =
            api.querySuggestions(address, regionProvider.getCurrentRegion().regionId, formFillingId)
                    .map { r ->
                        val suggestions = r.suggestions!!.map { dto -> AddressSuggestion(dto) }
                        // A missing flag is treated as not available.
                        val isFinalDetectionAvailable = r.isFinalAddressDetectionAvailable ?: false
                        // The server's source name is matched against the enum names ignoring
                        // case. A missing or unrecognized name falls back to UNKNOWN.
                        val suggestionsSource = r.geoSuggestionProvider?.let { source ->
                            AddressSuggestionsSource.values().firstOrNull { index -> index.name.equals(source, ignoreCase = true) }
                        } ?: AddressSuggestionsSource.UNKNOWN
                        AddressSuggestionsResult(address, suggestions, isFinalDetectionAvailable, suggestionsSource)
                    }
}
