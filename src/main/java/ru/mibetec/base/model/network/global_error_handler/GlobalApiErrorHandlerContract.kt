/*
 * Callbacks register to hear about failed calls. handleErrorResponse passes an error through the
 * handler and returns a single Action for the failed call, either NO_ACTION or RETRY.
 */
package ru.mibetec.base.model.network.global_error_handler

import ru.mibetec.base.model.network.error.ApiException

/** Lets parts of the app react to any failed API call, e.g. drop a session the server refused. */
interface GlobalApiErrorHandlerContract {
    enum class Action { NO_ACTION, RETRY }

    fun interface Callback {
        fun handle(error: ApiException): Action
    }

    fun register(callback: Callback)
    fun unregister(callback: Callback)
    fun handleErrorResponse(error: ApiException): Action
}
