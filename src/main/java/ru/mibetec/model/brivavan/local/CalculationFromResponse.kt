/*
 * Maps a compose-order response to a calculation, passing true as the second argument of
 * fromResponse.
 */
package ru.mibetec.model.brivavan.local

import app.brivavan.ComposeOrderResponse

private object CalculationFromResponse : (ComposeOrderResponse)->ComposeOrderCalculation {
    override fun invoke(response: ComposeOrderResponse): ComposeOrderCalculation {
        return ComposeOrderCalculation.fromResponse(response, true)
    }
}
