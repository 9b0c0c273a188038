/*
 * Persists notification-permission denials per calling screen and decides from them whether that
 * screen should show the permission dialog. All three properties are delegated to the namespaced
 * KeyValueStorage, so they survive restarts and are written on assignment. markPermissionDenied
 * records a flag or a date that shouldShowPermissionDialog reads later. isPermissionGranted
 * queries the system on each call and stores the latest result.
 */
package notification

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreference
import com.talledor.base.jsonstorage.nullableBooleanPreference
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.storage.dateTimeDelegate

class NotificationPermissionStore(
    private val notificationPermissionStatus: NotificationPermissionStatus,
    private val storage: KeyValueStorage,
) : NotificationPermissionRepository {

    companion object

    private var savedNotificationPermissionCheckResult: Boolean? by storage.nullableBooleanPreference(
        "savedNotificationPermissionCheckResult"
    )
    private var notificationPermissionDeniedFromMainActivity: Boolean by storage.booleanPreference(
        "notificationPermissionDeniedFromMainActivity",
        false
    )

    private var detailOrderNotificationPermissionDenyDate: DateTime? by storage.dateTimeDelegate(
        "detailOrderNotificationPermissionDenyDate"
    )

    override fun shouldShowPermissionDialog(caller: CallerType): Boolean {
        when(caller) {
            CallerType.MAIN_ACTIVITY -> return notificationPermissionDeniedFromMainActivity
            CallerType.DETAILS_ORDERS_FRAGMENT -> {
                detailOrderNotificationPermissionDenyDate?.let {
                    // This counts whole calendar days in the default zone, so a denial 20 days ago
                    // gives true and one 21 or more days ago gives false.
                    val days = Days.daysBetween(it.toLocalDate(), DateTime.now().toLocalDate()).days
                    return days < 21
                }
            }
            else -> {}
        }
        // Reached when the order details screen has no stored deny date, and for any other caller.
        return false
    }

    override fun markPermissionDenied(caller: CallerType) {
        when(caller) {
            CallerType.MAIN_ACTIVITY -> notificationPermissionDeniedFromMainActivity = true
            CallerType.DETAILS_ORDERS_FRAGMENT -> detailOrderNotificationPermissionDenyDate = DateTime.now()
            else -> {}
        }
    }

    override fun isPermissionGranted(): Boolean {
        return checkAndSavePermission()
    }

    private fun checkAndSavePermission(): Boolean {
        // The system is always asked rather than the saved value being read, and the saved value
        // is then overwritten.
        val checked = notificationPermissionStatus.isNotificationsEnabled()
        saveCheckResult(checked)
        return checked
    }

    private fun saveCheckResult(value: Boolean) {
        savedNotificationPermissionCheckResult = value
    }
}
