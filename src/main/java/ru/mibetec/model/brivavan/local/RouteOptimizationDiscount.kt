/*
 * Compares a recalculated order price with the current price and emits the result as a
 * single-value source. It emits Saved with the difference only when both prices are nonzero and
 * the drop reaches valuableDiscount; otherwise it emits NoSavings.
 */
package ru.mibetec.model.brivavan.local

import io.reactivex.Single
import io.reactivex.SingleSource
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.isNotZero

private class RouteOptimizationDiscount(
    private val currentPrice: BigDecimal,
    private val valuableDiscount: BigDecimal
) : (ComposeOrderCalculation)->SingleSource<ComposeOrderForm.SavingsState> {
    override fun invoke(calculationResult: ComposeOrderCalculation): SingleSource<ComposeOrderForm.SavingsState> {
        // A missing payment counts as zero, which forces NoSavings.
        val calculatedPrice = calculationResult.paymentDetails?.payment?.bigDecimal ?: BigDecimal.ZERO
        val savings = currentPrice.subtract(calculatedPrice)
        val state = if(calculatedPrice.isNotZero()) {
            // With current 1000, calculated 850 and a threshold of 100, savings are 150, so the
            // result is Saved(150); with a threshold of 200 it is NoSavings.
            if (currentPrice.isNotZero() && savings >= valuableDiscount)
                ComposeOrderForm.SavingsState.Saved(Money(savings))
            else
                ComposeOrderForm.SavingsState.NoSavings
        } else {
            ComposeOrderForm.SavingsState.NoSavings
        }
        return Single.just<ComposeOrderForm.SavingsState>(state)
    }
}
