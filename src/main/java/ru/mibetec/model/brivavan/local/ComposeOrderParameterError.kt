/*
 * Holds one order parameter's validation error codes. It is built either from a JSON entry, with
 * the key as the name and an array of strings as the codes, or from a single parameter and error
 * pair.
 */
package ru.mibetec.model.brivavan.local

import com.google.gson.JsonArray
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.remote.OrderParameter

data class ComposeOrderParameterError(
    val rawParameterName: String,
    val rawCodes: List<String>
) {
    /**
     * Resolved on first access by label match, so unmatched names become UNKNOWN_PARAMETER.
     */
    val parameter by lazy { OrderParameter.values().firstOrNull { it.label == rawParameterName } ?: OrderParameter.UNKNOWN_PARAMETER }
    /**
     * Codes for which fromLabel returns null are dropped, so this list can be shorter than
     * rawCodes.
     */
    val parameterErrors: List<ParameterError> = rawCodes.map { ParameterError.fromLabel(it) }.filterNotNull()

    constructor(jsonEntry: Map.Entry<String, Any?>): this(
        rawParameterName = jsonEntry.key,
        rawCodes = ((jsonEntry.value as? JsonArray)?.map { it.asString } ?: emptyList())
    )

    constructor(parameter: OrderParameter, error: ParameterError) : this(
        rawParameterName = parameter.label,
        rawCodes = listOf(error.label)
    )
}
