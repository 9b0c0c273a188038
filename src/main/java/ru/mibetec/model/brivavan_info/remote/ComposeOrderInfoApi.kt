package ru.mibetec.model.brivavan_info.remote

import composeorder.ComposeOrderInfo
import httpmethods.GetRequest
import io.reactivex.Single

/** API для получения компоновщика заказа */
interface ComposeOrderInfoApi {

    /** Получение компоновщика заказа */
    @GetRequest("order-composing-info")
    fun queryComposeOrderInfo(): Single<ComposeOrderInfo>

}
