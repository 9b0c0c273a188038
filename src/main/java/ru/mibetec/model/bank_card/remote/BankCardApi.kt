/*
 * Declares the Retrofit endpoints for card binding, unbinding, updating and listing. Each call
 * returns an RxJava Single. The binding response feeds BankCardBinding, and the list response
 * feeds BankCardsNetworkResource.
 */
package ru.mibetec.model.bank_card.remote

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse
import zb.BankCardDto
import zb.BankCardsResponse
import zb.UnbindBankCardRequest
import zb.UpdateBankCardRequest

interface BankCardApi {

  @POST("request-bank-card-binding")
  fun requestBankCardBinding(): Single<BankCardDto>

  @POST("unbind-bank-card")
  fun unbindBankCard(@Body request: UnbindBankCardRequest): Single<ApiResponse>

  @POST("update-bank-card")
  fun updateBankCard(@Body request: UpdateBankCardRequest): Single<ApiResponse>

  @GET("bank-cards")
  fun queryBankCards(): Single<BankCardsResponse>
}
