/*
 * Retrofit endpoint for geo suggestions. Retrofit leaves the form filling id parameter out of the
 * URL when it is null.
 */
package ru.mibetec.model.address_suggestion.remote

import address.SuggestionsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

@Suppress("PropertyName")
interface AddressSuggestionsApi {
    @GET("geo-suggestions")
    fun querySuggestions(
            @Query("address") address: String,
            @Query("region_id") regionId: Long,
            @Query("order_form_filling_id") formFillingId: String?
    ): Single<SuggestionsResponse>
}
