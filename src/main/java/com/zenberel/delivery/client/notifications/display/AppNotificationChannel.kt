/*
 * Declares the app's Android notification channels with the settings each one is created with, and
 * manages them on the system NotificationManager. createDefaultChannels registers the constants
 * flagged isCreatedOnStart, createChannel adds the others on demand, and deleteOldChannels removes
 * any system channel whose id matches no constant. Each operation first checks
 * isChannelApiSupported, because channels exist only from API 26. The NotificationManager is
 * fetched lazily from AppContextHolder, so that context must be set before the first call.
 */
package com.zenberel.delivery.client.notifications.display

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import core.AppContextHolder
import app.res.StringIds

enum class AppNotificationChannel(
    val id: String,
    val title: Int,
    val description: Int,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    val isVibrationEnabled: Boolean = true,
    val customVibrationPattern: LongArray? = null,
    val isSoundEnabled: Boolean = true,
    val customSound: Uri? = null,
    val lightColor: Int = Color.TRANSPARENT,
    // Channels that are not created on start can be created on demand
    val isCreatedOnStart: Boolean = true
) {
    /**
     * The system stores channels by the id GENERAL; renaming an id creates a new channel, and
     * deleteOldChannels would then remove the old one.
     */
    SIGNIFICANT(
        "GENERAL",
        StringIds.significantChannelTitle,
        StringIds.significantChannelDescription,
        NotificationManager.IMPORTANCE_HIGH
    ),
    /**
     * Support channels are not created at start and depend on createChannel being called on
     * demand; deleteOldChannels keeps them because their ids are declared here.
     */
    SUPPORT_CHAT_REPLIES(
        "intercom_chat_replies_channel",
        StringIds.supportChatRepliesChannelTitle,
        StringIds.supportChatRepliesChannelDescription,
        isCreatedOnStart = false
    ),
    SUPPORT_NEW_CHATS(
        "intercom_new_chats_channel",
        StringIds.supportNewChatsChannelTitle,
        StringIds.supportNewChatsChannelDescription,
        isCreatedOnStart = false
    ),
    SUPPORT_ACTIONS(
        "intercom_actions_channel",
        StringIds.supportActionsChannelTitle,
        StringIds.supportActionsChannelDescription,
        isCreatedOnStart = false
    )
    ;

    companion object {

        private val notificationManager: NotificationManager by lazy {
            AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        @JvmStatic
        fun isChannelApiSupported(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        @JvmStatic
        fun createDefaultChannels() {
            if (!isChannelApiSupported()) return

            val channels = mutableListOf<AppNotificationChannel>()
            // With the current constants, SIGNIFICANT is the only one that passes this filter.
            for (channel in values()) {
                if (channel.isCreatedOnStart)
                    channels.add(channel)
            }

            channels.forEach { it.createChannel() }
        }

        /**
         * Removes the system channels that are not declared in this enum
         */
        @JvmStatic
        fun deleteOldChannels() {
            if (!isChannelApiSupported()) return

            val allChannels = notificationManager.notificationChannels
            allChannels.forEach { notificationChannel ->
                val knownChannel = values().firstOrNull { it.id == notificationChannel.id }

                if (knownChannel == null) {
                    // Don't have such channel - remove it
                    notificationManager.deleteNotificationChannel(notificationChannel.id)
                }
            }
        }
    }

    fun createChannel() {
        if (!isChannelApiSupported()) return

        val context = AppContextHolder.context
        val channel =
            NotificationChannel(id, context.getString(title), importance)
        channel.description = context.getString(description)

        // Sound is set only when a custom one is given; no constant here sets one, so the channels
        // keep the default sound.
        if (customSound != null) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN) // Always unknown
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.setSound(customSound, audioAttributes)
        }

        // When vibration is disabled, enableVibration is never called and the channel keeps its
        // default vibration setting.
        if (isVibrationEnabled) {
            channel.enableVibration(true)

            if (customVibrationPattern != null)
                channel.vibrationPattern = customVibrationPattern
        }

        // TRANSPARENT is the default and means that no light color is set.
        if (lightColor != Color.TRANSPARENT) {
            channel.lightColor = lightColor
        }

        // Creating a channel whose id already exists updates its name and description while
        // keeping the user's settings, so repeated calls do not reset them.
        notificationManager.createNotificationChannel(channel)
    }

    fun deleteChannel() {
        if (!isChannelApiSupported()) return

        notificationManager.deleteNotificationChannel(id)
    }

    fun isChannelEnabled(): Boolean {
        return if (isChannelApiSupported()) {
            val systemChannel = notificationManager.getNotificationChannel(id)
            // A channel counts as enabled only if it exists and the user has not set it to
            // IMPORTANCE_NONE, so an on-demand channel that was never created reports false.
            systemChannel != null && systemChannel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            // Below API 26 the app-wide switch is read on API 24 and later; before API 24 that
            // query does not exist, so true is assumed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                notificationManager.areNotificationsEnabled()
            else
                true
        }
    }
}
