/*
 * Holds the settings of one balance top-up provider, converted from its server DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.TopUpBalanceProviderDto
import ru.mibetec.base.model.money.Money

data class TopUpBalanceProvider(
    val billProvider: BillProvider,
    val minAmount: Money,
    val defaultAmount: Money,
    val isEmailRequired: Boolean,
) {

    /**
     * Every DTO field is required, so any null throws through !!. The provider label is mapped by
     * BillProvider.fromLabel.
     */
    constructor(dto: TopUpBalanceProviderDto)
            : this(
        BillProvider.fromLabel(dto.billProvider!!),
        Money(dto.minAmount!!),
        Money(dto.defaultAmount!!),
        dto.isEmailRequired!!
    )
}
