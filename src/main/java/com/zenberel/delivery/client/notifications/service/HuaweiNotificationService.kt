/*
 * Receives HMS push tokens and messages with the same lifecycle as the Firebase service: inject,
 * initialize the delegated NotificationService, attach to the presenter, then detach in onDestroy.
 * Tokens are wrapped as a HUAWEI PushToken and also forwarded as the raw string. Messages are
 * handled differently. onMessageReceived launches a coroutine on the IO dispatcher and returns at
 * once, and the generic path receives a data map with "null" values removed.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.res.Configuration
import app.logging.logDefault
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import dagger.android.AndroidInjection
import javax.inject.Inject
import orderdetail.DetailOrderIntentFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.push_token.local.PushToken

/**
 * Реализация приёма пуш-уведомлений через HMS.
 */
class HuaweiNotificationService : HmsMessageService(), NotificationService by NotificationServiceImpl() {

    /**
     * Background scope for message handling. Job() gives it its own parent, so launched work does
     * not belong to any caller's scope.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    @Inject lateinit var presenter: NotificationServicePresenter

    /**
     * Менеджер для отображения уведомлений
     */
    @Inject
    lateinit var notificationShowManagerContract:  NotificationDisplay

    /**
     * Фабрика интентов детального экрана заказа
     */
    @Inject lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    override fun onCreate() {
        logDefault { "Huawei service initialized" }
        super.onCreate()
        // Must run before initialize and setView, because reading a lateinit field before
        // injection throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        initialize(
                context = this,
                notificationShowManager = notificationShowManagerContract,
                detailOrderIntentFactory = detailOrderIntentFactory
        )

        presenter.setView(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun onNewToken(token: String) {
        logDefault { "Huawei service received token: $token" }
        presenter.tokenReceived(PushToken(token, PushToken.Type.HUAWEI))
        // The raw token string is sent again here, with this service as the context.
        presenter.sendTokenToMindbox(this, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
       // The handling runs on an IO thread, so this callback returns before the presenter sees the
       // message.
       coroutineScope.launch {
            // Inside launch, plain this is the CoroutineScope, so the qualified
            // this@HuaweiNotificationService is needed to pass the service.
            if (!presenter.showSignificantHuaweiMessage(this@HuaweiNotificationService, message)) {
                // HMS passes missing values as the literal string "null"
                val data = message.dataOfMap.filterValues { it != "null" }
                // For example, dataOfMap {"a" to "1", "b" to "null"} reaches PushNotification as
                // {"a" to "1"}.
                presenter.messageReceived(this@HuaweiNotificationService, PushNotification(data, message))
            }
        }
    }
}
