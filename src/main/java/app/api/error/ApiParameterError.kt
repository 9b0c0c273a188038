/*
 * Holds one API parameter error made of a type, a code and a message. Two errors are equal only
 * when all three fields match, and only the message is readable from outside.
 */
package app.api.error

import ru.mibetec.base.model.network.error.ApiParameterErrorType

class ApiParameterError(
    private val type: ApiParameterErrorType,
    private val code: String,
    private val message: String
) {
    fun getMessage(): String {
        return message
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiParameterError) return false

        if (type != other.type) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * The hash is ((type·31)+code)·31+message. It uses the same three fields as equals, so equal
     * errors always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiParameterError(type=$type, code=$code, message=$message)"
    }
}
