/*
 * Derives what the cargo-dimensions input shows from the order data, an optional calculation and
 * localized strings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import app.res.StringIds
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.remote.OrderParameter
import strings.StringProvider

data class ComposeOrderCargoDimensionsViewModel(
    val cargoDimensionsHint: String,
    val cargoDimensions: String,
    val cargoDimensionsError: String?,
) : ComposeOrderBlockViewModel {

    constructor(data: ComposeOrderData, calculation: ComposeOrderCalculation?, strings: StringProvider) : this(
        cargoDimensionsHint = strings.getString(StringIds.cargo_dimensions_hint),
        cargoDimensions = data.cargoDimensions ?: "",
        cargoDimensionsError = if (data.isCargoDimensionsChangedByUser && calculation != null) {
            calculation.findParameterError(OrderParameter.CARGO_DIMENSIONS)
                ?.rawCodes
                ?.joinToString(limit = 3) { strings.getParameterErrorMessage(it) }
        } else {
            null
        }
    )
}
