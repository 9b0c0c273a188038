/*
 * Contract for checking notification permission and deciding, per caller, whether the permission
 * dialog should appear again after a denial.
 */
package notification

import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType

/** Whether notifications are allowed, and when the app may ask for them again. */
interface NotificationPermissionRepository {
    fun shouldShowPermissionDialog(caller: CallerType): Boolean
    fun markPermissionDenied(caller: CallerType)
    fun isPermissionGranted(): Boolean
}
