/*
 * Builds a ComposeOrderFormTypePresenter by handing each of its five dependencies straight to the
 * presenter's constructor, unchanged. The factory inherits from ComposeOrderFormLocator and holds
 * no state of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.tariff_details.SyveViaStore
import strings.StringProvider

class ComposeOrderFormTypePresenterFactory : ComposeOrderFormLocator() {

    fun create(
        form: ComposeOrderForm,
        strings: StringProvider,
        syveViaProvider: SyveViaStore,
        appConfigProvider: AppConfigRepository,
        currencyFormatProvider: CurrencyFormatProvider
    ) = ComposeOrderFormTypePresenter(form, strings, syveViaProvider, appConfigProvider, currencyFormatProvider)
}
