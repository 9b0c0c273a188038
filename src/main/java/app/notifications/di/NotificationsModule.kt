/*
 * Provider methods that build notification objects without keeping any state. One method assembles
 * the notification service presenter from nine collaborators handed straight through. The other
 * returns a NotificationShowManager exposed only as a NotificationDisplay.
 */
package app.notifications.di

import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import com.zenberel.delivery.client.notifications.display.NotificationShowManager
import com.zenberel.delivery.client.notifications.service.NotificationServicePresenter
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.push_token.PushTokenManager
import strings.StringProvider

class NotificationsModule {

    /**
     * Arguments are passed by position, so this list must follow the presenter constructor's
     * parameter order. Each call creates a new presenter.
     */
    fun provideNotificationServicePresenter(
        currentCountry: Country,
        pushTokenProvider: PushTokenManager,
        globalPushHandler: GlobalPushHandlerContract,
        chat: ChatMessengerFacade,
        analyticsProvider: MibetecAnalyticsSystem,
        strings: StringProvider,
        appConfigProvider: AppConfigRepository,
        ordersProvider: OrderService,
        recipientPointProvider: RecipientPointSource
    ) =
        NotificationServicePresenter(
            currentCountry,
            pushTokenProvider,
            globalPushHandler,
            chat,
            analyticsProvider,
            strings,
            appConfigProvider,
            ordersProvider,
            recipientPointProvider,
        )

    /**
     * A new instance is created on every call, so callers that need one shared display must keep
     * the instance themselves.
     */
    fun provideNotificationDisplay(): NotificationDisplay = NotificationShowManager()
}
