/*
 * Declares the GET request for translations changed since a formatted timestamp, delivered once as
 * a Single.
 */
package ru.mibetec.base.translations.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslationsApi {

    @GET("translations")
    fun queryTranslations(
        @Query("updated_from_datetime") lastUpdateDateTime: String
    ): Single<TranslationsResponse>
}
