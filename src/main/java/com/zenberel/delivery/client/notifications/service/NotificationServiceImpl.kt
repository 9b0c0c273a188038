/*
 * Builds a launch intent for each kind of notification and passes it, with the parameters' id,
 * title, text and channel, to the NotificationDisplay stored by initialize. Every public show
 * method chooses a target screen and then goes through showNotification, which first records push
 * analytics when present. The class also resets the locale of the context's resources and keeps
 * one partial wake lock in a field shared by acquire and release.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.PowerManager
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import orderdetail.DetailOrderIntentFactory
import recipientpoint.DefaultDetailRecipientPointIntentFactory
import recipientpoint.DetailRecipientPointIntentFactory
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.PushDisplayedEvent

class NotificationServiceImpl : NotificationService {
    lateinit var context: Context
    private lateinit var notificationShowManager: NotificationDisplay
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory
    private val detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory = DefaultDetailRecipientPointIntentFactory()
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Call this before any other method, because the lateinit context and display throw when read
     * unset.
     */
    override fun initialize(
        context: Context,
        notificationShowManager: NotificationDisplay,
        detailOrderIntentFactory: DetailOrderIntentFactory,
    ) {
        this.context = context
        this.notificationShowManager = notificationShowManager
        this.detailOrderIntentFactory = detailOrderIntentFactory
    }

    override fun showDefaultNotification(parameters: NotificationParameters) {
        val intent = SplashActivity.createIntent(context, parameters.pushId)
        showNotification(intent, parameters)
    }

    override fun showNotificationCenter(id: Long, text: String?, parameters: NotificationParameters) {
        val intent = NotificationCenterActivity.createIntent(context, id, text, parameters.pushId)
        showNotification(intent, parameters)
    }

    override fun showDetailOrderNotification(id: Long, parameters: NotificationParameters) {
        // Both intent factories take a non-null push id, so a missing one becomes an empty string
        // here, while the splash and notification-center intents get the nullable value as is.
        val intent = detailOrderIntentFactory.create(context, id, parameters.pushId ?: "")
        showNotification(intent, parameters)
    }

    override fun showDetailRecipientPointNotification(id: Long, parameters: NotificationParameters) {
        val intent = detailRecipientPointIntentFactory.create(context, id, parameters.pushId ?: "")
        showNotification(intent, parameters)
    }

    private fun showNotification(intent: Intent, parameters: NotificationParameters) {
        // Analytics is tracked only when analytics data exists and the channel is enabled. The
        // extra is added so the opened screen receives the same data.
        parameters.pushAnalyticsData?.let {
            if (parameters.channel.isChannelEnabled()) {
                Analytics.track(PushDisplayedEvent(it))
                intent.putExtra("push_analytics_data", parameters.pushAnalyticsData)
            }
        }

        notificationShowManager.showNotification(
            context,
            parameters.notificationId,
            parameters.title,
            parameters.message,
            intent,
            parameters.channel
        )
    }

    /**
     * A fresh Configuration is built that carries only the locale. Android N and later take
     * setLocale, and older versions set the locale field directly.
     */
    override fun updateLocale(country: Country) {
        val conf = Configuration()
        val systemLocale = country.systemLocale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(systemLocale)
        } else {
            conf.locale = systemLocale
        }
        val res = context.resources
        res.updateConfiguration(conf, res.displayMetrics)
    }

    /**
     * This and releaseWakeLock are synchronized on the instance, so the wakeLock field is not read
     * and replaced by two threads at once.
     */
    @Synchronized
    override fun acquireWakeLock() {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = wakeLock ?: pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Mibetec::NotificationServiceWakeLock")
        wl.acquire()
        // A second acquire reuses the stored reference-counted lock, so each acquire needs its own
        // release.
        this.wakeLock = wl
    }

    @Synchronized
    override fun releaseWakeLock() {
        // This is safe to call with no lock held, and clearing the field once no hold remains keeps
        // a further call from releasing the same lock again.
        wakeLock?.release()
        if (wakeLock?.isHeld == false) {
            wakeLock = null
        }
    }
}
