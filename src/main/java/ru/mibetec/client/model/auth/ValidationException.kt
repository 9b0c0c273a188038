/*
 * Runtime exception that holds a set of API parameter errors and prints as that set.
 */
package ru.mibetec.client.model.auth

import app.api.error.ApiParameterError

class ValidationException(val errorTypes: Set<ApiParameterError>) : RuntimeException() {

    override fun toString() = errorTypes.toString()

}
