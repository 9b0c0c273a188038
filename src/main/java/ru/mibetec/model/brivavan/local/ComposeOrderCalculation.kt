/*
 * Builds an immutable picture of an order-composition attempt from a server response or an
 * `ApiException`. It sorts warnings and errors into three groups: generic codes, order-level
 * parameter errors, and per-point address errors. The companion factories do all JSON parsing,
 * with warnings always placed ahead of errors. The instance methods read that state, decide
 * whether submission is allowed, and return modified copies with extra client-side errors, leaving
 * the original untouched.
 */
package ru.mibetec.model.brivavan.local

import app.brivavan.ComposeOrderResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Locale
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.remote.AddressParameter
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.order.local.Order

/**
 * `addressParameterErrors` is keyed by the index of a point in the "points" array, and a key may
 * map to an empty list.
 */
data class ComposeOrderCalculation(
    val order: Order?,
    val paymentDetails: ComposeOrderPaymentDetails?,
    val genericErrors: List<ComposeOrderGenericError>,
    val parameterErrors: List<ComposeOrderParameterError>,
    val addressParameterErrors: Map<Int, List<ComposeAddressParameterError>>,
    val isUserCreated: Boolean,
    val isFirstOrder: Boolean,
    val paymentData: PaymentData? = null,
) {

    /**
     * The `SerializedName` annotations give the JSON field names Gson uses for this class.
     */
    data class PaymentData(
        @SerializedName("payment_url")
        val paymentUrl: String,
        @SerializedName("redirect_success_url")
        val redirectSuccessUrl: String,
        @SerializedName("redirect_fail_url")
        val redirectFailUrl: String
    )

    companion object {
        fun fromResponse(
            response: ComposeOrderResponse,
            mergeDeliveryIntervals: Boolean = false
        ): ComposeOrderCalculation {
            // `paymentDetails` is built only when the response carries an order, so a response
            // without an order yields null for both.
            val order = response.order?.let { Order(it, null) }
            val paymentDetails = order?.let {
                ComposeOrderPaymentDetails(order, response.multiPriceOptions)
            }
            val genericErrors = mergeGenericErrors(response.warnings, response.errors)
            val parameterErrors = parseParameterErrors(
                parameterWarnings = response.parameterWarningsObject,
                parameterErrors = response.parameterErrorsObject
            )
            val addressParameterErrors = parseAddressParameterErrors(
                parameterWarnings = response.parameterWarningsObject,
                parameterErrors = response.parameterErrorsObject,
                mergeDeliveryIntervals = mergeDeliveryIntervals
            )

            val isUserCreated = response.isUserCreated ?: false
            // True only when `createdOrdersCount` is 0 or 1. A null count or a count of 2 or more
            // gives false.
            val isFirstOrder = response.createdOrdersCount?.let { it <= 1 } ?: false
            // Each missing URL becomes an empty string, while a missing `paymentData` block stays
            // null.
            val paymentData = response.paymentData?.let{ PaymentData(it.paymentUrl.orEmpty(), it.redirectSuccessUrl.orEmpty(), it.redirectFailUrl.orEmpty())}
            return ComposeOrderCalculation(
                order,
                paymentDetails,
                genericErrors,
                parameterErrors,
                addressParameterErrors,
                isUserCreated,
                isFirstOrder,
                paymentData
            )
        }

        fun fromApiException(
            exception: ApiException,
            mergeDeliveryIntervals: Boolean
        ): ComposeOrderCalculation {
            // Only error codes come through here, never warnings. `parameterErrors` that is not a
            // `JsonObject` is treated as absent and yields empty parameter and address results.
            val genericErrors = exception.apiErrors.map { ComposeOrderGenericError(it.rawCode) }
            val parameterErrors = parseParameterErrors(null, exception.parameterErrors as? JsonObject)
            val addressParameterErrors = parseAddressParameterErrors(
                null, exception.parameterErrors as? JsonObject, mergeDeliveryIntervals
            )
            return ComposeOrderCalculation(
                null,
                null,
                genericErrors,
                parameterErrors,
                addressParameterErrors,
                isUserCreated = false,
                isFirstOrder = false
            )
        }

        /**
         * Has no order, so `canSubmit` always returns false for this value.
         */
        fun empty(): ComposeOrderCalculation {
            return ComposeOrderCalculation(
                null,
                null,
                emptyList(),
                emptyList(),
                emptyMap(),
                isUserCreated = false,
                isFirstOrder = false
            )
        }

        /**
         * Distributes the addresses parameter errors between addresses. The keys of the Map returned
         * mirror the array order of the "points" entry.
         */
        private fun parseAddressParameterErrors(
            parameterWarnings: JsonObject?,
            parameterErrors: JsonObject?,
            mergeDeliveryIntervals: Boolean
        ): Map<Int, List<ComposeAddressParameterError>> {
            // Concatenates entries with warnings first, so a key present in both appears twice,
            // once per source.
            val possibleParameterErrors = listOfNotNull(
                parameterWarnings?.entrySet(),
                parameterErrors?.entrySet()
            ).flatten()

            // When warnings and errors both have "points", the entries of both arrays are merged
            // per point, warnings first.
            val pointsParameters = possibleParameterErrors.filter { it.key == "points" }
            val addressParameterErrors = hashMapOf<Int, List<ComposeAddressParameterError>>()

            // Each array element sets its index even when it is not a `JsonObject`, leaving an
            // empty list there. Example: warnings points `[{a}, 5]` and errors points `[{b}]` give
            // `{0: [a, b], 1: []}`.
            pointsParameters.forEach { points ->
            (points.value as? JsonArray)?.forEachIndexed { index, jsonElement ->
                val addressParameters: List<ComposeAddressParameterError> =
                    (jsonElement as? JsonObject)?.let { addressErrors ->
                        addressErrors.entrySet().map { addressError ->
                            ComposeAddressParameterError(addressError)
                        }
                    } ?: emptyList()
                // Appends to any list already stored for this index without removing repeats.
                addressParameterErrors[index] =
                    (addressParameterErrors[index] ?: emptyList()) + addressParameters
            }
            }

            // When [mergeDeliveryIntervals] is true, the delivery interval errors of the first point
            // are moved to the second point.
            if (mergeDeliveryIntervals) {
                // Only point 0 is inspected, and its interval errors can only move to point 1.
                val firstAddressErrors = addressParameterErrors[0]
                if (firstAddressErrors != null) {
                    val newPointIntervalErrors = firstAddressErrors.filter {
                        it.parameter == AddressParameter.DELIVERY_INTERVAL_START
                                || it.parameter == AddressParameter.DELIVERY_INTERVAL_END
                    }

                    // Example: point 0 has `[DELIVERY_INTERVAL_START, X]` and point 1 is absent,
                    // which gives `{0: [X], 1: [DELIVERY_INTERVAL_START]}`. When point 0 has no
                    // interval errors, the map is left unchanged.
                    if (newPointIntervalErrors.isNotEmpty()) {
                        addressParameterErrors[0] = firstAddressErrors.filterNot {
                            it.parameter == AddressParameter.DELIVERY_INTERVAL_START
                                    || it.parameter == AddressParameter.DELIVERY_INTERVAL_END
                        }
                        val secondAddressErrors = addressParameterErrors[1] ?: emptyList()
                        addressParameterErrors[1] = secondAddressErrors + newPointIntervalErrors
                    }
                }
            }

            return addressParameterErrors
        }

        private fun mergeGenericErrors(
            warnings: List<String>?,
            errors: List<String>?
        ): List<ComposeOrderGenericError> {
            // Warnings and errors are both turned into generic errors, warnings first, and a null
            // list adds nothing.
            return listOfNotNull(warnings, errors).flatten().map { ComposeOrderGenericError(it) }
        }

        private fun parseParameterErrors(
            parameterWarnings: JsonObject?,
            parameterErrors: JsonObject?
        ): List<ComposeOrderParameterError> {
            val possibleParameterErrors = listOfNotNull(
                parameterWarnings?.entrySet(),
                parameterErrors?.entrySet()
            ).flatten()
            // The "points" entries are handled by `parseAddressParameterErrors`. Here those
            // entries, and "start_point" entries, are dropped.
            return possibleParameterErrors
                // Excluding stuff that is not really parameter errors
                .filter { it.key != "points" && it.key != "start_point" }
                .map { ComposeOrderParameterError(it) }
        }
    }

    /**
     * Returns an empty list for any index with no entry, including indices past the last point.
     */
    fun getErrorsForAddress(index: Int) = addressParameterErrors[index] ?: emptyList()

    fun getAddressErrors(addressData: ComposeAddressData): List<ComposeAddressParameterError> {
        return getErrorsForAddress(addressData.index)
    }

    /**
     * Returns the first match when several entries share the parameter.
     */
    fun findParameterError(parameter: OrderParameter): ComposeOrderParameterError? {
        return parameterErrors.find { it.parameter == parameter }
    }

    /**
     * Ignored errors are removed by `contains`, so they must be equal to entries in
     * `parameterErrors`. Example: generic `[INVALID_PARAMETERS]`, parameter errors `[P]`, ignored
     * `[P]`. Parameter errors become empty, the generic code is dropped, and the result depends on
     * the order and address errors.
     */
    fun canSubmit(ignoredParameterErrors: List<ComposeOrderParameterError>): Boolean {
        // A lone INVALID_PARAMETERS error is ignored once no parameter errors remain
        val filteredParameterErrors =
            parameterErrors.filterNot { ignoredParameterErrors.contains(it) }
        val filteredGenericErrors =
            if (genericErrors.size == 1 && genericErrors.any { it.errorCode == ComposeOrderGenericError.Code.INVALID_PARAMETERS }
                && filteredParameterErrors.isEmpty()
            ) {
                emptyList()
            } else {
                genericErrors
            }
        // Address errors are not affected by the ignore list, and any non-empty point blocks
        // submission.
        return order != null && filteredGenericErrors.isEmpty() &&
                filteredParameterErrors.isEmpty() && addressParameterErrors.all { it.value.isEmpty() }
    }

    /**
     * Copies both the map and the touched list, so this calculation is not mutated. The code is
     * the error's `toString` lowercased with `Locale.US`, which keeps the casing independent of
     * the device locale.
     */
    fun withAddedAddressParameterError(
        addressIndex: Int,
        parameter: AddressParameter,
        error: ParameterError
    ): ComposeOrderCalculation {
        val resolvedAddressParameterErrors = addressParameterErrors.toMutableMap()
        val addressParameters =
            resolvedAddressParameterErrors[addressIndex]?.toMutableList() ?: mutableListOf()
        val existingParameterError = addressParameters.find { it.parameter == parameter }
        if (existingParameterError != null) {
            // Every entry for this parameter is removed, and only the first one found is re-added
            // with the merged codes. The merged entry therefore moves to the end of the list.
            addressParameters.removeAll { addressParameter -> addressParameter.parameter == parameter }
            resolvedAddressParameterErrors[addressIndex] = addressParameters.apply {
                add(
                    existingParameterError.copy(
                        rawCodes = mutableListOf<String>().apply {
                            addAll(existingParameterError.rawCodes)
                            // `distinct` keeps adding the same code twice from creating a
                            // duplicate.
                            add(error.toString().lowercase(Locale.US))
                        }.distinct())
                )
            }
        } else {
            // The new entry is built from the parameter's label and a single code.
            addressParameters.add(
                ComposeAddressParameterError(
                    parameter.label,
                    listOf(error.toString().lowercase(Locale.US))
                )
            )
            resolvedAddressParameterErrors[addressIndex] = addressParameters
        }
        return copy(addressParameterErrors = resolvedAddressParameterErrors)
    }

    /**
     * Uses the same merge-or-create logic as `withAddedAddressParameterError`, applied to the
     * order-level list.
     */
    fun withAddedParameterError(
        parameter: OrderParameter,
        error: ParameterError
    ): ComposeOrderCalculation {
        val resolvedParameterErrors = parameterErrors.toMutableList()

        val existingParameterError = resolvedParameterErrors.find { it.parameter == parameter }
        if (existingParameterError != null) {
            resolvedParameterErrors.removeAll { it.parameter == parameter }
            resolvedParameterErrors.add(
                existingParameterError.copy(
                    rawCodes = mutableListOf<String>().apply {
                        addAll(existingParameterError.rawCodes)
                        add(error.toString().lowercase(Locale.US))
                    }.distinct())
            )
        } else {
            resolvedParameterErrors.add(
                ComposeOrderParameterError(
                    parameter.label,
                    listOf(error.toString().lowercase(Locale.US))
                )
            )
        }
        // Returns a copy, leaving the original `parameterErrors` list unchanged.
        return copy(parameterErrors = resolvedParameterErrors)
    }
}
