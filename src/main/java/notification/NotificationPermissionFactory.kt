package notification

import android.content.Context
import com.talledor.base.jsonstorage.JsonStorage2

class NotificationPermissionFactory {
    fun createPermissionStatus(context: Context): NotificationPermissionStatus {
        return SystemNotificationPermissionStatus(context)
    }

    /**
     * The store gets its own storage namespace, so its preference keys cannot clash with other
     * users of the same JsonStorage2.
     */
    fun createPermissionStore(
        notificationPermissionStatus: NotificationPermissionStatus,
        storage: JsonStorage2,
    ): NotificationPermissionRepository {
        return NotificationPermissionStore(
            notificationPermissionStatus = notificationPermissionStatus,
            storage = storage.namespace("notification_permission_model")
        )
    }
}
