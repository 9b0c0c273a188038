package ru.mibetec.model.brivavan_info.remote

import remote.ComposeOrderInfoResponse
import retrofit2.http.GET
import io.reactivex.Single

/** API для получения компоновщика заказа */
interface ComposeOrderInfoApi {

    /** Получение компоновщика заказа */
    @GET("order-composing-info")
    fun queryComposeOrderInfo(): Single<ComposeOrderInfoResponse>

}
