/*
 * Wraps a raw server error code and resolves its ApiErrorType once, at construction.
 */
package ru.mibetec.base.model.network.error

class ApiErrorCode(val rawCode: String) {

    val errorType: ApiErrorType

    init {
        errorType = ApiErrorType.fromRawCode(rawCode)
    }
}
