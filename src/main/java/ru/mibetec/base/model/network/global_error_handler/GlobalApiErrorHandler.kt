/*
 * Passes an ApiException to the registered callbacks, and the first callback that claims the error
 * decides the resulting action.
 */
package ru.mibetec.base.model.network.global_error_handler

import java.util.concurrent.CopyOnWriteArraySet

import ru.mibetec.base.model.network.error.ApiException

/**
 * Asks the registered callbacks in turn and returns the first action other than NO_ACTION.
 */
class GlobalApiErrorHandler : GlobalApiErrorHandlerContract {
    /**
     * Iteration sees a snapshot in registration order, so callbacks may register or unregister
     * while handling is under way; adding a callback already present has no effect.
     */
    private val callbacks = CopyOnWriteArraySet<GlobalApiErrorHandlerContract.Callback>()

    override fun unregister(callback: GlobalApiErrorHandlerContract.Callback) {
        callbacks.remove(callback)
    }

    override fun register(callback: GlobalApiErrorHandlerContract.Callback) {
        callbacks.add(callback)
    }

    override fun handleErrorResponse(error: ApiException): GlobalApiErrorHandlerContract.Action {
        // The sequence is lazy, so callbacks after the first one that returns an action are not
        // called.
        return callbacks.asSequence().map { it.handle(error) }
            .firstOrNull { it != GlobalApiErrorHandlerContract.Action.NO_ACTION }
            ?: GlobalApiErrorHandlerContract.Action.NO_ACTION
    }
}
