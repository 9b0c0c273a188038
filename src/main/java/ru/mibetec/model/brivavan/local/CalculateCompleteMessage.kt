/*
 * Supplies the fixed log text for a finished order calculation.
 */
package ru.mibetec.model.brivavan.local

private object CalculateCompleteMessage : ()->String {
    override fun invoke(): String {
        return "Calculate order complete"
    }
}
