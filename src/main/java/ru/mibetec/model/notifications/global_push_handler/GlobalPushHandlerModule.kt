/*
 * Builds a new GlobalPushHandler on each call to provideGlobalPushHandler.
 */
package ru.mibetec.model.notifications.global_push_handler

/** Provides the one push handler registry the app's component keeps. */
class GlobalPushHandlerModule {
    fun provideGlobalPushHandler(): GlobalPushHandlerContract = GlobalPushHandler()
}
