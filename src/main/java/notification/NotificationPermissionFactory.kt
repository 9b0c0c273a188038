package notification

import android.content.Context
import com.talledor.base.jsonstorage.KeyValueStorage

class NotificationPermissionFactory {
    fun createPermissionStatus(context: Context): NotificationPermissionStatus {
        return SystemNotificationPermissionStatus(context)
    }

    /**
     * The store gets its own storage namespace, so its preference keys cannot clash with other
     * users of the same KeyValueStorage.
     */
    fun createPermissionStore(
        notificationPermissionStatus: NotificationPermissionStatus,
        storage: KeyValueStorage,
    ): NotificationPermissionRepository {
        return NotificationPermissionStore(
            notificationPermissionStatus = notificationPermissionStatus,
            storage = storage.namespace("notification_permission_model")
        )
    }
}
