/*
 * Ignores its string argument and always returns the calculation it was built with.
 */
package ru.mibetec.model.brivavan.local

private class ConstantCalculation(
    val calculation: ComposeOrderCalculation
): (String)-> ComposeOrderCalculation {
    override fun invoke(dummy: String): ComposeOrderCalculation {
        return calculation
    }
}
