/*
 * Gson DTO for a password validation reply: warning and error lists arrive as string lists, while
 * the per-parameter parts are kept as raw JSON and exposed only when they are JSON objects.
 */
package app.auth.password

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ValidatePasswordResponseDto(
    @SerializedName("warnings") val warnings: List<String>?,
    @SerializedName("parameter_warnings") private val parameterWarnings: JsonElement?,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("parameter_errors") private val parameterErrors: JsonElement?,
) {
    /**
     * Yields null when the value is absent or is any JSON kind other than an object, such as an
     * array; parameterWarningsObject below behaves the same way.
     */
    val parameterErrorsObject: JsonObject?
        get() = parameterErrors as? JsonObject

    val parameterWarningsObject: JsonObject?
        get() = parameterWarnings as? JsonObject
}
