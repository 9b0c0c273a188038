/*
 * Turns an order calculation into a completion signal for a promo code. If the calculation carries
 * promo code error codes, it reports them to analytics and fails with
 * ApplyPromoCodeFailedException; otherwise it reports the code as cleared or applied and
 * completes.
 */
package ru.mibetec.model.brivavan.local

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.mibetec.model.brivavan.remote.OrderParameter

private class ApplyPromoCodeAction (
    private val promoCode: String?,
    private val form: ComposeOrderForm
) : (ComposeOrderCalculation)-> CompletableSource {
    override fun invoke(calculation: ComposeOrderCalculation): CompletableSource {
        val promoCodeError = calculation.findParameterError(OrderParameter.PROMO_CODE)
        val errors = promoCodeError?.rawCodes
        // A missing parameter error and an empty code list both count as success.
        return if(!errors.isNullOrEmpty()) {
            form.analytics.onPromoCodeError(errors.joinToString())
            Completable.error(ComposeOrderForm.ApplyPromoCodeFailedException(errors))
        } else {
            // A null or whitespace-only code counts as cleared, so "  " reports cleared.
            if(promoCode.isNullOrBlank()) form.analytics.onPromoCodeCleared() else form.analytics.onPromoCodeApplied()
            Completable.complete()
        }
    }
}
