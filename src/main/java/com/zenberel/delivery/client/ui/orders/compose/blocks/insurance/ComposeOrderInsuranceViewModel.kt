/*
 * Turns the order form's data, settings and latest calculation into the display state of the
 * insurance block: a formatted amount, an error line, a hint, fee-conditions text and whether the
 * block is shown. The secondary constructor derives each field through private extension helpers
 * in the companion, so callers pass only raw form state and formatters. Text fields fall back to
 * an empty string rather than null, except the error, which stays null when there is nothing to
 * report.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import ru.mibetec.base.formatter.date.DateFormatter
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter
import app.template.ApiTemplateFormatter

data class ComposeOrderInsuranceViewModel(
    val insuranceAmount: String,
    val insuranceAmountError: String?,
    val insuranceHint: String,
    val insuranceConditionsText: String,
    val isBottomPaddingNeeded: Boolean,
    val show: Boolean
) : ComposeOrderBlockViewModel {

    constructor(
        settings: ComposeOrderSettings,
        currencyFormatProvider: CurrencyFormatProvider,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
        strings: StringProvider,
        isBottomPaddingNeeded: Boolean,
        apiTemplateFormatter: ApiTemplateFormatter
    ) : this(
        data.amountText(currencyFormatProvider),
        data.errorText(calculation, settings, strings, currencyFormatProvider),
        strings.getString(StringIds.insuranceHint),
        calculation.conditionsText(apiTemplateFormatter),
        isBottomPaddingNeeded,
        settings.showInsurance(data)
    )

    companion object {

        // An unset insurance value gives an empty field instead of a formatted zero.
        private fun ComposeOrderData.amountText(currencyFormatProvider: CurrencyFormatProvider): String {
            return insurance?.let {
                currencyFormatProvider.formatter.format(it)
            } ?: ""
        }

        private fun ComposeOrderData.errorText(
            calculation: ComposeOrderCalculation?,
            settings: ComposeOrderSettings,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider
        ): String? {
            // Errors appear only after the user has edited the insurance and a calculation exists.
            // A fresh form whose calculation already flags insurance therefore shows no message.
            val fieldErrors = if (isInsuranceChangedByUser && calculation != null) {
                calculation.findParameterError(OrderParameter.INSURANCE)?.parameterErrors
            } else {
                null
            }
            // At most three messages are joined with the default ", " separator, and any further
            // ones collapse into "...". An empty error list yields an empty string, not null.
            return fieldErrors?.joinToString(limit = 3) {
                when (it) {
                    ParameterError.INSURANCE_REQUIRED,
                    ParameterError.INSURANCE_MAX_VALUE_EXCEEDED -> strings.getParameterErrorMessage(it.label)

                    ParameterError.MAX_VALUE -> {
                        strings.getFormattedNamed(
                            StringIds.insuranceMaxValueError,
                            mapOf(
                                "max_value" to currencyFormatProvider.formatter.format(
                                    if (addresses.any { it.isContactlessDelivery }) {
                                        settings.maxContactlessDeliveryInsurance
                                    } else {
                                        settings.maxInsurance
                                    }
                                )
                            )
                        )
                    }

                    else -> strings.getParameterErrorMessage(it.label)
                }
            }
        }

        private fun ComposeOrderCalculation?.conditionsText(apiTemplateFormatter: ApiTemplateFormatter): String {
            // Empty when there is no calculation yet or the order carries no fee template.
            return this?.order?.insuranceFeeCalculationApiTemplate?.let {
                apiTemplateFormatter.format(it, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, null).toString()
            } ?: ""
        }

        private fun ComposeOrderSettings.showInsurance(data: ComposeOrderData): Boolean {
            // With multi-price options, visibility comes from the available vehicle type whose id
            // matches the newly chosen one. No match, or no new vehicle type, hides the block.
            return if (areMultiPriceOptionsEnabled) {
                val vehicleType =
                    availableVehicleTypes.firstOrNull { it.id == data.newVehicleType?.vehicleTypeId }
                vehicleType?.isInsuranceVisible ?: false
            } else {
                data.getVehicleTypeFor().isInsuranceVisible
            }
        }
    }
}
