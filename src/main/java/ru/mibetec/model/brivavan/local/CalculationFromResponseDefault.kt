/*
 * Maps a compose-order response to a calculation through the one-argument fromResponse call,
 * unlike CalculationFromResponse, which passes true.
 */
package ru.mibetec.model.brivavan.local

import app.brivavan.ComposeOrderResponse

private object CalculationFromResponseDefault : (ComposeOrderResponse)->ComposeOrderCalculation {
    override fun invoke(response: ComposeOrderResponse): ComposeOrderCalculation {
        return ComposeOrderCalculation.fromResponse(response)
    }
}
