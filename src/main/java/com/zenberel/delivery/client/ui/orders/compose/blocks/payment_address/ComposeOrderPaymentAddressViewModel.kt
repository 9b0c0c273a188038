/*
 * Turns order data into what the payment-address list shows. Addresses with null or blank text are
 * dropped, finished ones get a fixed label, and the title and hint come from string resources.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import paymentaddress.AddressItem
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import strings.StringProvider

data class ComposeOrderPaymentAddressViewModel(
    val title: String,
    val hint: CharSequence,
    val addressItems: List<AddressItem>,
    val errorText: String?
) : ComposeOrderBlockViewModel {

    companion object {
        fun fromData(
            data: ComposeOrderData,
            totals: ComposeOrderCalculation?,
            strings: StringProvider
        ): ComposeOrderPaymentAddressViewModel {
            val displayedAddresses = data.addresses.filter { widget ->
                !widget.address.isNullOrBlank()
            }
            // Checked over all addresses, including blank ones that are not displayed. If any
            // finished address is also the payment point, every displayed item is marked finished.
            // Example: A is finished and paid here, B is blank and C is open, which gives items A
            // and C, both with isFinished true.
            val allowCustomPayment = data.addresses.any { widget ->
                widget.isFinished && widget.isOrderPaymentHere
            }
            val addressItems = displayedAddresses.map { widget ->
                AddressItem(
                    index = widget.index,
                    address = when {
                        widget.isFinished -> strings.getString(StringIds.paymentAddressFinished)
                        else -> widget.address!!
                    },
                    isOrderPaymentHere = widget.isOrderPaymentHere,
                    isOrderPaymentHereSelectedByUser = widget.isOrderPaymentHereSelectedByUser,
                    isFinished = widget.isFinished || allowCustomPayment
                )
            }
            return ComposeOrderPaymentAddressViewModel(
                title = strings.getString(StringIds.paymentAddressTitle),
                hint = strings.getString(StringIds.paymentAddressHint),
                addressItems = addressItems,
                errorText = null
            )
        }
    }
}
