package ru.mibetec.model.analytics.identifier

import io.reactivex.Completable
import mb.SetAnalyticsIdRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Интерфейс для отправки данных о девайсе на сервер
 */
interface AnalyticsIdentifierApi {
    /**
     * The call completes without a response value; failures arrive through the Completable.
     */
    @POST("set-analytics-id")
    fun setAnalyticsId(@Body body: SetAnalyticsIdRequest): Completable
}
