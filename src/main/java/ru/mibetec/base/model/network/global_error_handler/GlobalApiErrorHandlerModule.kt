/*
 * Each call to provideErrorHandler builds a new GlobalApiErrorHandler.
 */
package ru.mibetec.base.model.network.global_error_handler

class GlobalApiErrorHandlerModule {
    fun provideErrorHandler(): GlobalApiErrorHandlerContract = GlobalApiErrorHandler()
}
