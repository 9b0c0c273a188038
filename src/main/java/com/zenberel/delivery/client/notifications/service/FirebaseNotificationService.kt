/*
 * Receives Firebase push tokens and messages in an Android service and passes them to an injected
 * presenter. onCreate injects the fields, hands the context, display and intent factory to the
 * delegated NotificationService through initialize, and only then registers the service as the
 * presenter's view. onDestroy detaches that view. Each token goes to the presenter twice: once
 * wrapped as a FIREBASE PushToken and once as the raw string.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.res.Configuration
import app.logging.logDefault
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import dagger.android.AndroidInjection
import javax.inject.Inject
import orderdetail.DetailOrderIntentFactory
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.push_token.local.PushToken

/**
 * Сервис для приёма пуш-уведомлений от Firebase
 */
class FirebaseNotificationService : FirebaseMessagingService(), NotificationService by NotificationServiceImpl() {

    @Inject lateinit var presenter: NotificationServicePresenter

    /**
     * Менеджер для отображения уведомлений
     */
    @Inject lateinit var notificationShowManagerContract:  NotificationDisplay

    /**
     * Фабрика интентов детального экрана заказа
     */
    @Inject lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    override fun onCreate() {
        logDefault { "Firebase service initialized" }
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

        // A configuration change asks the presenter to refresh.
        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun onNewToken(token: String) {
        logDefault { "Firebase service received token: $token" }
        presenter.tokenReceived(PushToken(token, PushToken.Type.FIREBASE))
        // The raw token string is sent again here, with this service as the context.
        presenter.sendTokenToMindbox(this, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
         // The generic path runs only when the significant-message handler returns false;
         // otherwise that handler has already dealt with the message.
         if (!presenter.showSignificantFirebaseMessage(this, message)) {
             presenter.messageReceived(this, PushNotification(message.data, message))
        }
    }
}
