/*
 * Reports a failed API call as an unchecked exception that carries its error codes, the
 * per-parameter validation errors as JSON, the method name and a session flag. Raw codes become
 * ApiErrorCode objects when the exception is built, and getFirstParameterCode reads the JSON only
 * when called.
 */
package ru.mibetec.base.model.network.error

import com.google.gson.JsonElement

class ApiException(
    apiErrorRawCodes: Collection<String>,
    val parameterErrors: JsonElement?,
    val methodName: String,
    val requestUsedOldSession: Boolean = true,
) : RuntimeException() {

    /**
     * Turns each type into its lowercase raw code, which ApiErrorCode resolves back to the same
     * type.
     */
    constructor(
        apiErrorTypes: Set<ApiErrorType>,
        parameterErrors: JsonElement?,
        methodName: String,
        requestUsedOldSession: Boolean = true,
    ) : this(
        apiErrorTypes.map { it.raw() }.toSet(),
        parameterErrors,
        methodName,
        requestUsedOldSession,
    )

    val apiErrors: Set<ApiErrorCode> = apiErrorRawCodes.map { ApiErrorCode(it) }.toSet()

    fun getFirstParameterCode(): ApiParameterErrorType? {
        val parameterError = parameterErrors
        if (parameterError != null && parameterError.isJsonObject) {
            val errorTypes = mutableListOf<String>()
            for (key in parameterError.asJsonObject.entrySet()) {
                // Only a non-empty array whose first element is a primitive counts, so {"phone":
                // ["required"]} contributes "required", while objects and empty arrays are
                // skipped.
                val firstErrorForParameter = if (key.value.isJsonArray && key.value.asJsonArray.size() > 0 && key.value.asJsonArray[0].isJsonPrimitive) {
                    key.value.asJsonArray[0].asString
                } else {
                    null
                }
                if (firstErrorForParameter != null) {
                    errorTypes += firstErrorForParameter
                }
            }
            if (errorTypes.isNotEmpty()) {
                val firstParameterErrorCode = errorTypes[0]
                // Only the first collected code is used, in the entry order of the JSON object; an
                // unmatched string gives UNKNOWN, and when no entry is usable the method returns
                // null.
                val parameterErrorType = ApiParameterErrorType.entries.firstOrNull { it.name.equals(firstParameterErrorCode, ignoreCase = true) }
                return parameterErrorType ?: ApiParameterErrorType.UNKNOWN
            }
        }
        return null
    }
}
