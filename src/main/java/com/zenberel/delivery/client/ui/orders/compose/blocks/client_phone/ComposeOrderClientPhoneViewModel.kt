/*
 * Holds the three values the client phone block shows, derived from order data, calculation and
 * strings by the secondary constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.remote.OrderParameter

data class ComposeOrderClientPhoneViewModel(
    val clientPhone: String,
    val clientPhoneError: String?,
    val clientPhoneHint: String
) : ComposeOrderBlockViewModel {

    constructor(
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
        strings: StringProvider
    ) : this(
        clientPhone = data.clientPhone.orEmpty(),
        clientPhoneError = if (data.isClientPhoneChangedByUser && calculation != null) {
            calculation.findParameterError(OrderParameter.CLIENT_PHONE)
                ?.rawCodes
                ?.joinToString(limit = 3) { code -> strings.getErrorMessage(code) }
        } else {
            // Before the user edits the phone, no error is shown, even if the number is invalid.
            null
        },
        clientPhoneHint = strings.getString(StringIds.clientPhoneHint)
    )
}
