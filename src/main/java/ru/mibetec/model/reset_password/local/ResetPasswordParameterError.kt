/*
 * Reads one parameter entry of an error response into its name and its error kinds.
 */
package ru.mibetec.model.reset_password.local

import com.google.gson.JsonArray

private typealias JsonEntry = Map.Entry<String, Any?>

data class ResetPasswordParameterError(
    val rawParameterName: String,
    val rawCodes: List<String>
) {
    // A value that is not a JsonArray gives no codes.
    constructor(jsonEntry: JsonEntry): this(
        rawParameterName = jsonEntry.key,
        rawCodes = (jsonEntry.value as? JsonArray)?.map { it.asString } ?: emptyList()
    )

    // Duplicates are dropped after mapping, so two different unknown labels give one
    // UNKNOWN_PARAMETER_ERROR.
    val parameterErrors = rawCodes.map { ParameterError.fromLabel(it) }.distinct()
}
