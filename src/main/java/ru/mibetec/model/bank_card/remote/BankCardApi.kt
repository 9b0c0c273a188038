package ru.mibetec.model.bank_card.remote

import aa.Body
import aa.GetRequest
import aa.PostRequest
import io.reactivex.x_2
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
  fun requestBankCardBinding(): x_2<BankCardDto>

  @PostRequest("unbind-bank-card")
  fun unbindBankCard(@Body request: UnbindBankCardRequest): x_2<ApiResponse>

  @PostRequest("update-bank-card")
  fun updateBankCard(@Body request: UpdateBankCardRequest): x_2<ApiResponse>

  /**
   * The network resource caches the bankCards list from this reply.
   */
  @GetRequest("bank-cards")
  fun queryBankCards(): x_2<BankCardsResponse>
}
