/*
 * Supplies the fixed text for a failed calculation; it is internal so that CalculateErrorLogger's
 * file can reach it.
 */
package ru.mibetec.model.brivavan.local

internal object CalculateErrorMessage : ()->String {
    override fun invoke(): String {
        return "Calculate order error"
    }
}
