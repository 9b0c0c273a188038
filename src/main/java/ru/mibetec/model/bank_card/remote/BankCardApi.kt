package ru.mibetec.model.bank_card.remote

import aa.Body
import aa.GetRequest
import aa.PostRequest
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiResponse
import zb.BankCardDto
import zb.BankCardsResponse
import zb.UnbindBankCardRequest
import zb.UpdateBankCardRequest

interface BankCardApi {

  /**
   * No request body is sent. The reply supplies the binding, success and fail URLs.
   */
  @PostRequest("request-bank-card-binding")
  fun requestBankCardBinding(): Single<BankCardDto>

  @PostRequest("unbind-bank-card")
  fun unbindBankCard(@Body request: UnbindBankCardRequest): Single<ApiResponse>

  @PostRequest("update-bank-card")
  fun updateBankCard(@Body request: UpdateBankCardRequest): Single<ApiResponse>

  /**
   * The network resource caches the bankCards list from this reply.
   */
  @GetRequest("bank-cards")
  fun queryBankCards(): Single<BankCardsResponse>
}
