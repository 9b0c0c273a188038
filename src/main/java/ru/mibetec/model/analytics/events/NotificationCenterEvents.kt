/*
 * Holds no state; Trigger is its only member and has just two values.
 */
package ru.mibetec.model.analytics.events

/** Parameters shared by the notification-centre events. */
object NotificationCenterEvents {
    /** What opened the notification centre or a message: the user, or a push. */
    enum class Trigger {
        USER,
        PUSH,
    }
}
