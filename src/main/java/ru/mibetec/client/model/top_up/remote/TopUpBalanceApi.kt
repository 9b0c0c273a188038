/*
 * Retrofit interface that posts a TopUpBalanceRequest and emits a single TopUpResponse, or an
 * error, through RxJava Single.
 */
package ru.mibetec.client.model.top_up.remote

import payment.TopUpResponse

import topuprequest.TopUpBalanceRequest

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single

interface TopUpBalanceApi {

    /** Запрос доступных способов пополнения баланса. */
    @POST("request-top-up-balance")
    fun requestTopUpBalanceMethods(@Body request: TopUpBalanceRequest) : Single<TopUpResponse>
}
