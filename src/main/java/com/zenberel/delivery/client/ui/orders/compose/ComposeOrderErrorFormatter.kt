/*
 * Turns failures into user-facing text joined by newlines: thrown errors through their API error
 * codes, and calculation results through their generic, parameter and per-address parameter error
 * codes.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.res.StringIds
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderGenericError
import strings.StringProvider

class ComposeOrderErrorFormatter(private val strings: StringProvider) {
    fun describeError(error: Throwable): String {
        // An error that is not an ApiException, or one with a null error list, yields an empty
        // list here, so the default message is returned below.
        val errorMessages = (error as? ApiException)
            ?.apiErrors
            ?.map { error -> strings.getErrorMessage(error.rawCode) }
            .orEmpty()

        return if (errorMessages.isEmpty()) {
            strings.getString(StringIds.defaultError)
        } else {
            errorMessages.joinToString(separator = "\n")
        }
    }

    fun describeCalculation(calculation: ComposeOrderCalculation): String {
        // INVALID_PARAMETERS generic errors are left out, while parameter and address parameter
        // errors each add one message per raw code.
        val genericErrorMessages = calculation.genericErrors
            .filter { error -> error.errorCode != ComposeOrderGenericError.Code.INVALID_PARAMETERS }
            .map { error -> strings.getErrorMessage(error.rawCode) }
        val parameterErrorMessages = calculation.parameterErrors.flatMap { error ->
            error.rawCodes.map { rawCode -> strings.getParameterErrorMessage(rawCode) }
        }
        val addressParameterErrorMessages = calculation.addressParameterErrors.values
            .flatMap { errors ->
                errors.flatMap { error ->
                    error.rawCodes.map { rawCode -> strings.getParameterErrorMessage(rawCode) }
                }
            }
        // Generic messages come first, then parameter messages, then address messages; with no
        // errors the result is an empty string, not the default message.
        return sequenceOf(
            genericErrorMessages,
            parameterErrorMessages,
            addressParameterErrorMessages,
        )
            .flatten()
            .joinToString(separator = "\n")
    }
}
