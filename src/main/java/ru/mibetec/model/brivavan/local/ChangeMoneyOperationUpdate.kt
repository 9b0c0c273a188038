package ru.mibetec.model.brivavan.local

import ru.mibetec.model.appconfig.server.local.MoneyOperation

/**
 * Keeps cashOnDeliveryRequired in step with the chosen operation.
 */
private class ChangeMoneyOperationUpdate(
    private val moneyOperation: MoneyOperation?
): (ComposeAddressData)->ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            moneyOperation = moneyOperation,
            cashOnDeliveryRequired = moneyOperation == MoneyOperation.COD
        )
    }
}
