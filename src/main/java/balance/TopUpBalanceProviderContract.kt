/*
 * A single RxJava request: getTopUpMethods emits one TopUpResponse, or an error, for a billing
 * module label and an amount.
 */
package balance

import io.reactivex.Single
import java.math.BigDecimal
import payment.TopUpResponse

/** Asks the server for the payment page that adds an amount to the balance. */
interface TopUpBalanceProviderContract {
    fun getTopUpMethods(billingModuleLabel: String, amount: BigDecimal): Single<TopUpResponse>
}
