/*
 * Holds the title and description text for the fixed-insurance block, built from string resources
 * and the same-day tariff's insurance amounts.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import app.res.StringIds
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider

data class ComposeOrderFixedInsuranceViewModel(
    val title: String,
    val description: String,
) : ComposeOrderBlockViewModel {

    /**
     * Both strings are resolved here, so the data class compares by finished text. The description
     * template gets its insurance and max_insurance placeholders from insuranceParams.
     */
    constructor(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
    ) : this(
        title = strings.getString(StringIds.fixed_insurance_title),
        description = strings.getFormattedNamed(StringIds.fixed_insurance_description, insuranceParams(settings, currencyFormatProvider)),
    )

    /**
     * insuranceParams sits in the companion because a secondary constructor cannot call instance
     * members before it delegates to this(...).
     */
    companion object {

        // Template placeholders; a missing amount is substituted with an empty string.
        private fun insuranceParams(
            settings: ComposeOrderSettings,
            currencyFormatProvider: CurrencyFormatProvider,
        ): Map<String, String> = mapOf(
            "insurance" to settings.sameDayTariff.insurancePerAddressAmount?.let { currencyFormatProvider.formatter.format(it) }.orEmpty(),
            "max_insurance" to settings.sameDayTariff.maxInsuranceAmount?.let { currencyFormatProvider.formatter.format(it) }.orEmpty(),
        )
    }
}
