/*
 * Builds the vehicle and form-type presenter by passing its four dependencies straight to the
 * constructor, with no caching.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.tariff_details.SyveViaStore

class ComposeOrderVehicleAndFormTypePresenterFactory : ComposeOrderFormLocator() {
  fun createPresenter(
    form: ComposeOrderForm,
    strings: StringProvider,
    syveViaProvider: SyveViaStore,
    currencyFormatProvider: CurrencyFormatProvider,
  ): ComposeOrderVehicleAndFormTypePresenter {
    // Each call returns a new presenter, so every caller gets its own form subscription and
    // disposal.
    return ComposeOrderVehicleAndFormTypePresenter(
      form,
      strings,
      syveViaProvider,
      currencyFormatProvider
    )
  }
}
