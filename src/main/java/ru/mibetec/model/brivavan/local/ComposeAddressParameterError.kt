package ru.mibetec.model.brivavan.local

import com.google.gson.JsonArray
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.remote.AddressParameter

data class ComposeAddressParameterError(
    /**
     * Parameter name (it is mapped into our [AddressParameter] values)
     */
    val rawParameterName: String,

    /**
     * List of error codes (they are mapped into our [ParameterError] values)
     */
    val rawCodes: List<String>
) {
    /**
     * Mapped [AddressParameter]
     */
    val parameter: AddressParameter by lazy {
        // Labels that match no constant map to UNKNOWN_PARAMETER instead of failing, so unknown
        // server names still yield an error object.
        AddressParameter.values().firstOrNull { it.label == rawParameterName }
            ?: AddressParameter.UNKNOWN_PARAMETER
    }

    /**
     * Mapped [ParameterError]
     */
    val parameterErrors: List<ParameterError> = rawCodes.map { ParameterError.fromLabel(it) }.filterNotNull()

    /**
     * @param jsonEntry Raw JSON map entry
     */
    constructor(jsonEntry: Map.Entry<String, Any?>) : this(
        // Left side of key-value
        rawParameterName = jsonEntry.key,
        // Expected to be a JsonArray of string primitives; anything else gives an empty list
        rawCodes = (jsonEntry.value as? JsonArray)
            ?.let { array -> array.map { it.asString } }
            ?: emptyList()
    )
}
