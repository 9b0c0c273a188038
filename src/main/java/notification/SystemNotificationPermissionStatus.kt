/*
 * Reports whether the app can show notifications, also counting the SIGNIFICANT channel on Android
 * 8.0 and later.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel

class SystemNotificationPermissionStatus(private val context: Context) : NotificationPermissionStatus {
    override fun isNotificationsEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = manager.getNotificationChannel(AppNotificationChannel.SIGNIFICANT.id)
            // A channel set to IMPORTANCE_NONE counts as disabled even when app-level
            // notifications are on; if the channel does not exist yet, only the app-level switch
            // decides.
            if (notificationChannel != null) {
                NotificationManagerCompat.from(context).areNotificationsEnabled() && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        } else {
            // Channels do not exist below API 26.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
