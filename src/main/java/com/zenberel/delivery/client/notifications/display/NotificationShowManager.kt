/*
 * Posts a single notification: showNotification wraps the activity intent in a PendingIntent,
 * buildNotification assembles the content, and the result is posted under the given id. The
 * builder sets the small icon, the title, the text shown as expandable big text and the app color,
 * and auto-cancels on tap. Sound and vibration follow the AppNotificationChannel flags; from API
 * 26 the channel's own settings take precedence over them.
 */
package com.zenberel.delivery.client.notifications.display

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import app.res.ColorIds
import app.res.ResourceIds
import core.AppContextHolder

class NotificationShowManager : NotificationDisplay {
    private val notificationManager by lazy {
        AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @DrawableRes
    private fun getSmallIconRes() = ResourceIds.notificationSmallIcon

    /**
     * Show notification
     */
    override fun showNotification(
        context: Context,
        notificationId: Int,
        title: String,
        subtitle: String,
        activityIntent: Intent,
        channel: AppNotificationChannel
    ) {
        // The notification id doubles as the request code, so each id gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with that id.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

        val notification = buildNotification(context, title, subtitle, pendingIntent, channel)
        // Posting again with the same id replaces the earlier notification.
        notificationManager.notify(notificationId, notification)
    }

    private fun buildNotification(
        context: Context,
        title: String,
        subtitle: String,
        pendingIntent: PendingIntent,
        channel: AppNotificationChannel
    ): Notification {

        // A bit mask of system defaults; a flag is added only where the channel enables a feature
        // but gives no custom value. Example: sound on without a custom sound and vibration on
        // without a pattern gives DEFAULT_SOUND or DEFAULT_VIBRATE.
        var defaults = 0
        val builder = NotificationCompat
            .Builder(context, channel.id)
            .setSmallIcon(getSmallIconRes())
            .setContentTitle(title)
            .setContentText(subtitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(subtitle))
            .setColor(context.resources.getColor(ColorIds.notificationColor))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        builder.let {
            if (channel.isSoundEnabled) {
                if (channel.customSound != null) {
                    it.setSound(channel.customSound)
                } else {
                    defaults = defaults or NotificationCompat.DEFAULT_SOUND
                }
            }

            if (channel.isVibrationEnabled) {
                if (channel.customVibrationPattern != null) {
                    it.setVibrate(channel.customVibrationPattern)
                } else {
                    defaults = defaults or NotificationCompat.DEFAULT_VIBRATE
                }
            }

            it.setDefaults(defaults)
        }

        return builder.build()
    }
}
