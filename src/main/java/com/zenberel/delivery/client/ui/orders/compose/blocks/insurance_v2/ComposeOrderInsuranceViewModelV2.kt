/*
 * Derives the insurance block's display state from order settings, the data the user entered and
 * the latest order calculation. The secondary constructor hands these inputs to private companion
 * helpers, and each helper produces one field: the error text, the conditions text, the template
 * rows or the visibility flag. Only the error text reads the calculation; the other fields depend
 * on settings and data alone.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.base.utils.isZero
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter

/**
 * Immutable snapshot of what the insurance block renders; data class equality covers all six
 * fields.
 */
data class ComposeOrderInsuranceViewModelV2(
    val insuranceError: String?,
    val insuranceHint: String,
    val insuranceConditionsText: CharSequence,
    val insuranceTemplates: List<InsuranceTemplateViewItem>,
    val isBottomPaddingNeeded: Boolean,
    val showInsurance: Boolean
) : ComposeOrderBlockViewModel {

    companion object {

        /**
         * Builds one line of error text from the calculation's errors on the insurance amount and
         * on the template code, with amount errors first.
         */
        private fun insuranceError(
            settings: ComposeOrderSettings,
            currencyFormatProvider: CurrencyFormatProvider,
            data: ComposeOrderData,
            strings: StringProvider,
            calculation: ComposeOrderCalculation?
        ): String? {
            // Nothing is shown until the user has changed insurance; after that, a missing
            // calculation or no errors gives an empty string, not null.
            if (!data.isInsuranceChangedByUser) return null

            val insuranceParameterError =
                calculation?.findParameterError(OrderParameter.INSURANCE)?.parameterErrors.orEmpty()
            val insuranceTemplateParameterError =
                calculation?.findParameterError(OrderParameter.INSURANCE_TEMPLATE_CODE)?.parameterErrors.orEmpty()

            // At most three errors are shown
            return listOf(insuranceParameterError, insuranceTemplateParameterError)
                .flatten()
                .joinToString(limit = 3) {
                    // The default ", " separator and truncation marker apply, so four errors
                    // render as "a, b, c, ...".
                    when (it) {
                        ParameterError.MAX_VALUE -> {
                            // The maximum quoted in the message depends on whether any address
                            // uses contactless delivery, because settings hold a separate limit
                            // for that case.
                            val maxInsurance = if (data.addresses.any { it.isContactlessDelivery }) {
                                settings.maxContactlessDeliveryInsurance
                            } else {
                                settings.maxInsurance
                            }
                            strings.getFormattedNamed(
                                StringIds.insuranceMaxValueError,
                                mapOf(
                                    "max_value" to currencyFormatProvider.formatter.format(
                                        maxInsurance
                                    )
                                )
                            )
                        }

                        // These codes, like any other code, are looked up by the error's label.
                        ParameterError.INSURANCE_REQUIRED,
                        ParameterError.INSURANCE_MAX_VALUE_EXCEEDED,
                        ParameterError.INVALID_INSURANCE_TEMPLATE_CODE -> strings.getParameterErrorMessage(it.label)

                        else -> strings.getParameterErrorMessage(it.label)
                    }
                }
        }

        /**
         * Returns the plain conditions text unless a selected template with a nonzero amount
         * exists; in that case the amount, formatted as currency and set in bold, is inserted into
         * the longer conditions string.
         */
        private fun insuranceConditionsText(
            settings: ComposeOrderSettings,
            currencyFormatProvider: CurrencyFormatProvider,
            data: ComposeOrderData,
            strings: StringProvider
        ): CharSequence {
            val selectedInsuranceTemplateCode = data.insuranceTemplateCode
                ?: return strings.getString(StringIds.insuranceConditions)

            // A code that is not among the available templates falls back the same way as having
            // no code.
            val selectedInsuranceTemplate =
                settings.availableInsuranceTemplates
                    .find { it.templateCode == selectedInsuranceTemplateCode }
                    ?: return strings.getString(StringIds.insuranceConditions)

            if (selectedInsuranceTemplate.amount.isZero())
                return strings.getString(StringIds.insuranceConditions)

            return SpannableStringBuilder(
                currencyFormatProvider.formatter.format(
                    selectedInsuranceTemplate.amount
                )
            ).also {
                it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let {
                strings.getHtmlFormatted(StringIds.insuranceConditionsWithMaxValue, mapOf("max_insurance" to it))
            }
        }

        /**
         * Produces one row per available template, in settings order; a row is selected only when
         * its code equals the entered code, so a null code selects none.
         */
        private fun insuranceTemplates(
            settings: ComposeOrderSettings,
            data: ComposeOrderData
        ): List<InsuranceTemplateViewItem> {
            return settings.availableInsuranceTemplates.map {
                InsuranceTemplateViewItem(it.title, it.templateCode, it.templateCode == data.insuranceTemplateCode)
            }
        }

        /**
         * Decides whether the block is visible from the chosen vehicle type's insurance flag.
         */
        private fun isVehicleInsuranceAllowed(
            settings: ComposeOrderSettings,
            data: ComposeOrderData
        ): Boolean {
            // With multi-price options the flag comes from the entry in available vehicle types
            // whose id matches; no selected type or no match hides the block.
            return if (settings.areMultiPriceOptionsEnabled) {
                val selectedVehicleType = data.newVehicleType
                settings.availableVehicleTypes
                    .find { selectedVehicleType != null && it.id == selectedVehicleType.id }
                    ?.isInsuranceVisible == true
            } else data.getVehicleTypeFor().isInsuranceVisible
        }
    }

    /**
     * Computes every field from the raw inputs; the hint is a fixed string and the bottom-padding
     * flag is passed through unchanged.
     */
    constructor(
        settings: ComposeOrderSettings,
        currencyFormatProvider: CurrencyFormatProvider,
        data: ComposeOrderData,
        strings: StringProvider,
        isBottomPaddingNeeded: Boolean,
        calculation: ComposeOrderCalculation?
    ) : this(
        insuranceError = insuranceError(settings, currencyFormatProvider, data, strings, calculation),
        insuranceHint = strings.getString(StringIds.insuranceHint),
        insuranceConditionsText = insuranceConditionsText(settings, currencyFormatProvider, data, strings),
        insuranceTemplates = insuranceTemplates(settings, data),
        isBottomPaddingNeeded = isBottomPaddingNeeded,
        showInsurance = isVehicleInsuranceAllowed(settings, data)
    )
}
