package ru.mibetec.base.translations.remote

import aa.f_2
import aa.t_2
import dto.TranslationsResponse
import io.reactivex.Single

interface TranslationsApi {

    /**
     * The lower bound is sent as a preformatted string, not a DateTime.
     */
    @f_2("translations")
    fun queryTranslations(
        @t_2("updated_from_datetime") lastUpdateDateTime: String
    ): Single<TranslationsResponse>
}
