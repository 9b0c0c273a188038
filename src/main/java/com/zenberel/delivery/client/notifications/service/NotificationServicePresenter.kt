/*
 * Routes incoming push messages to display, analytics and chat handling, and forwards push tokens
 * to registration and to Mindbox. A service attaches itself as the view with setView, which pushes
 * the country locale, and clears it with detachView. messageReceived runs a fixed chain of filters
 * before it builds NotificationParameters and picks a display path by screen type. Order and
 * recipient-point pushes hold a wake lock on the view while an Rx request runs on the io
 * scheduler, and the lock is released whether the request succeeds or fails. The two Mindbox
 * handlers use the significant channel, and messageReceived also uses that channel for every push
 * it shows.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import io.reactivex.Single
import com.zenberel.delivery.client.ui.main.MainActivity
import app.logging.logDefault
import app.logging.logError
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.PushReceivedEvent
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken
import rx.Schedulers
import strings.StringProvider

class NotificationServicePresenter(
    private val country: Country,
    private val pushTokenProvider: PushTokenManager,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val chat: ChatMessengerFacade,
    private val analyticsProvider: MibetecAnalyticsSystem,
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigRepository,
    private val ordersProvider: OrderService,
    private val recipientPointProvider: RecipientPointSource,
) {
    /**
     * Holds the attached service, or null when none is attached; every display call goes through
     * it, so a push that arrives while it is null is dropped without being shown.
     */
    private var view: NotificationService? = null

    /**
     * The locale is applied on attach, so the service has the country's locale before its first
     * message, and refresh applies it again later.
     */
    fun setView(view: NotificationService) {
        this.view = view

        this.view?.updateLocale(country)
    }

    fun refresh() {
        view?.updateLocale(country)
    }

    fun detachView() {
        view = null
    }

    /**
     * Hands a Firebase message to Mindbox with the significant channel, the app's small icon and
     * MainActivity as the default target and the target for links under the Mindbox prefix, and
     * returns Mindbox's Boolean result.
     */
    fun showSignificantFirebaseMessage(context: Context, message: RemoteMessage): Boolean {
        return Mindbox.handleRemoteMessage(
            context,
            message,
            AppNotificationChannel.SIGNIFICANT.id,
            "SIGNIFICANT",
            ResourceIds.notificationSmallIcon,
            MainActivity::class.java,
            ContextCompat.getString(context, AppNotificationChannel.SIGNIFICANT.description),
            mapOf("https://mindbox.cloud/" to MainActivity::class.java),
        )
    }

    /**
     * Same call as the Firebase variant but for a Huawei message, so both push providers get
     * identical channel, icon and link routing.
     */
    fun showSignificantHuaweiMessage(context: Context, message: com.huawei.hms.push.RemoteMessage): Boolean {
        return Mindbox.handleRemoteMessage(
            context,
            message,
            AppNotificationChannel.SIGNIFICANT.id,
            "SIGNIFICANT",
            ResourceIds.notificationSmallIcon,
            MainActivity::class.java,
            ContextCompat.getString(context, AppNotificationChannel.SIGNIFICANT.description),
            mapOf("https://mindbox.cloud/" to MainActivity::class.java),
        )
    }

    /**
     * The chat check comes first. Empty data, pushes that the global handler throws away, and
     * tracking-template pushes then each end the call before analytics, acknowledgement or
     * display.
     */
    fun messageReceived(context: Context, pushNotification: PushNotification) {

        chat.ensureInitialized()

        // Data is cast to a string map for the chat facade; a chat message stops processing here
        // whether or not handleMessage throws.
        if (chat.isChatMessage(pushNotification.data as Map<String, String>, pushNotification.rawMessage)) {
            try {
                chat.handleMessage(pushNotification.data as Map<String, String>, pushNotification.rawMessage)
            } catch (e: Exception) {
                logError { "Error on providing intercom with push data: ${e.message}" }
            }
            return
        }

        if (pushNotification.data.isEmpty()) return

        logDefault { "Push message data: " + pushNotification.data }

        // THROW_AWAY means a subscription consumed the push, so the default notification is
        // skipped.
        if (globalPushHandler.handlePushNotification(pushNotification) == GlobalPushHandlerContract.Action.THROW_AWAY) {
            logDefault { "Skipping default push handling because it was handeled by subscription" }
            return
        }

        // Pushes whose template code contains this marker are dropped silently, before they are
        // tracked or acknowledged.
        if (pushNotification.templateCode?.contains("clientEasyDeliveryTrackingPush") == true) return

        // Track received push
        pushNotification.analyticsData?.let {
            // The event records whether the user has notifications enabled at the moment of
            // receipt, even though the push may still be shown.
            val systemNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

            Analytics.trackEvent(
                PushReceivedEvent(it, systemNotificationsEnabled)
            )
        }

        // Ack push
        val pushId = pushNotification.pushId
        // Without a pushId nothing is acknowledged. Single.defer means observeEvents is only
        // called once sendEvent has completed.
        if (pushId != null) {
            // The DELIVERED status is queued, then the queue is synced with the server; a failure
            // of either reaches the error log.
            analyticsProvider
                .sendEvent(pushId)
                .andThen(Single.defer { analyticsProvider.observeEvents() })
                .subscribe(
                    { logDefault { "Push status synchronized" } },
                    { e -> logError(e) { "Failed to synchronize push status" } }
                )
        }

        val pushChannel = AppNotificationChannel.SIGNIFICANT
        // Only an empty title is replaced with the default string; a blank title such as " " is
        // kept as it is.
        val pushTitle = if (pushNotification.title.isEmpty()) {
            strings.getString(StringIds.pushDefaultTitle)
        } else {
            pushNotification.title
        }
        val pushParams = NotificationParameters(
            channel = pushChannel,
            title = pushTitle,
            message = pushNotification.body,
            pushId = pushId,
            pushAnalyticsData = pushNotification.analyticsData,
        )

        when (pushNotification.screenType) {
            PushNotification.ScreenType.ORDER -> {
                // A null orderId or a detached view ends the call without showing anything.
                val orderId = pushNotification.orderId?.toLong() ?: return
                val targetView = this.view ?: return
                // The lock is taken before the request, and doFinally releases it after either the
                // success or the error callback path.
                targetView.acquireWakeLock()
                ordersProvider
                    .refreshOrder(Order.OrderId(orderId))
                    .subscribeOn(Schedulers.io())
                    .doFinally { targetView.releaseWakeLock() }
                    .subscribe(
                        { order -> targetView.showDetailOrderNotification(order.orderIdValue, pushParams) },
                        { e ->
                            logError(e) { "Failed to get order" }
                            // On a failed refresh the notification is still shown, using the order
                            // id taken from the push.
                            targetView.showDetailOrderNotification(orderId, pushParams)
                        }
                    )
            }
            PushNotification.ScreenType.RECIPIENT_POINT -> {
                val recipientPointId = pushNotification.recipientPointId?.toLong() ?: return
                val targetView = this.view ?: return
                targetView.acquireWakeLock()
                // Unlike orders, a failed fetch shows nothing; on success the id from the push is
                // shown, not data from the fetched point.
                recipientPointProvider
                    .fetchRecipientPoint(RecipientPoint.PointId(recipientPointId))
                    .doFinally { targetView.releaseWakeLock() }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { targetView.showDetailRecipientPointNotification(recipientPointId, pushParams) },
                        { e -> logError(e) { "Failed to get inbox order" } }
                    )
            }
            PushNotification.ScreenType.NOTIFICATION -> {
                // With the notification centre enabled, a notification push opens it at its
                // notificationId, and a push without that id shows nothing.
                if (appConfigProvider.clientConfigDao.isNotificationCenterEnabled) {
                    // The category goes through unchanged and may be null.
                    pushNotification.notificationId?.let {
                        view?.showNotificationCenter(it, pushNotification.category, pushParams)
                    }
                } else {
                    view?.showDefaultNotification(pushParams)
                }
            }
            else -> {
                // If message arrives with nothing to show, report an error
                pushParams
                    .takeIf { it.message.isNotBlank() }
                    ?.let { view?.showDefaultNotification(pushParams) } ?: CrashReporter.logException(RuntimeException("Empty push: $pushParams"))
            }
        }
    }

    /**
     * The token value is written to the log before it is passed on for registration.
     */
    fun tokenReceived(pushToken: PushToken) {
        logDefault { "Push token received from: " + pushToken.type + ": " + pushToken.token }
        pushTokenProvider.registerToken(pushToken)
    }

    /**
     * A null context skips the Mindbox update without any error.
     */
    fun sendTokenToMindbox(context: Context?, token: String) {
        context?.let { Mindbox.updatePushToken(context, token, MindboxFirebase) }
    }
}
