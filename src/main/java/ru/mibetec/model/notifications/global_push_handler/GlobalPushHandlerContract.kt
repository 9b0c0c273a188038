/*
 * Defines a registry of push handlers that are added and removed at runtime; each handler judges a
 * push and returns an Action.
 */
package ru.mibetec.model.notifications.global_push_handler

import ru.mibetec.model.notifications.PushNotification

/** Hands each received push to the registered handlers before the app's default handling. */
interface GlobalPushHandlerContract {

    /** What a handler did with a push: nothing, or took it so that no notification follows. */
    enum class Action {
        NO_ACTION,
        THROW_AWAY
    }

    /**
     * Because this is a fun interface, a handler can be written as a lambda that returns an
     * Action.
     */
    fun interface PushHandler {
        fun handle(pushNotification: PushNotification): Action
    }

    fun addCallback(callback: PushHandler)

    fun removeCallback(callback: PushHandler)

    fun handlePushNotification(pushNotification: PushNotification): Action
}
