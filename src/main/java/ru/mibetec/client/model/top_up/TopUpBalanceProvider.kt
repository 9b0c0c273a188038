/*
 * Fulfils the top-up contract with one call. The billing module label and amount go into a
 * TopUpBalanceRequest, and the api's Single is returned unchanged, with no scheduler or error
 * mapping added here.
 */
package ru.mibetec.client.model.top_up

import balance.TopUpBalanceProviderContract
import io.reactivex.Single
import java.math.BigDecimal
import payment.TopUpResponse
import ru.mibetec.client.model.top_up.remote.TopUpBalanceApi
import topuprequest.TopUpBalanceRequest

/** [TopUpBalanceProviderContract] through POST request-top-up-balance. */
class TopUpBalanceProvider(private val api: TopUpBalanceApi) : TopUpBalanceProviderContract {
    override fun getTopUpMethods(billingModuleLabel: String, amount: BigDecimal): Single<TopUpResponse> =
        api.requestTopUpBalanceMethods(TopUpBalanceRequest(billingModuleLabel, amount))
}
