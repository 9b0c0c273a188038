/*
 * A predicate that passes only calculation request statuses equal to STARTED and returns false for
 * every other status.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.brivavan.local.CalculationRequestStatus

internal object CalculationStartedFilter : (CalculationRequestStatus) -> Boolean {
    override fun invoke(status: CalculationRequestStatus): Boolean {
        return status == CalculationRequestStatus.STARTED
    }
}
