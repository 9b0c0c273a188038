package ru.mibetec.model.address_suggestion.remote

import address.SuggestionsResponse
import http.GetRequest
import http.QueryParam
import io.reactivex.Single

@Suppress("PropertyName")
interface AddressSuggestionsApi {
    /**
     * region_id is always sent. order_form_filling_id may be null.
     */
    @GetRequest("geo-suggestions")
    fun querySuggestions(
            @QueryParam("address") address: String,
            @QueryParam("region_id") regionId: Long,
            @QueryParam("order_form_filling_id") formFillingId: String?
    ): Single<SuggestionsResponse>
}
