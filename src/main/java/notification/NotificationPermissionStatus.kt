/*
 * Single query for whether notifications are currently enabled.
 */
package notification

/** Whether the system lets the app post notifications. */
interface NotificationPermissionStatus {
    fun isNotificationsEnabled(): Boolean
}
