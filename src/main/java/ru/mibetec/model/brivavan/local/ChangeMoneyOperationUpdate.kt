/*
 * Sets the money operation on the address data, treating null as NO_OPERATION, and derives the
 * cash voucher requirement from that operation.
 */
package ru.mibetec.model.brivavan.local

import ru.mibetec.model.appconfig.server.local.MoneyOperation

/**
 * Keeps isCodCashVoucherRequired in step with the chosen operation.
 */
private class ChangeMoneyOperationUpdate(
    private val moneyOperation: MoneyOperation?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        val operation = moneyOperation ?: MoneyOperation.NO_OPERATION
        // The flag is recomputed on every call, so switching away from COD clears it; a null input
        // gives NO_OPERATION and false.
        return oldData.copy(
            moneyOperation = operation,
            isCodCashVoucherRequired = operation == MoneyOperation.COD
        )
    }
}
