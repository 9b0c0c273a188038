/*
 * Wires the chat: IntercomChat is built from auth, country, API, push-token and storage
 * dependencies, ChatWrapper receives it through a Provider, and ChatAnalyticsTracker wraps
 * whichever ChatMessengerFacade it is given and exposes it as an AnalyticsTracker.
 */
package com.zenberel.delivery.client.di

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.main.MainActivity
import javax.inject.Provider
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.chat.ChatAnalyticsTracker
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.client.ui.chat.ChatWrapper
import ru.mibetec.client.ui.chat.intercom.IntercomChat
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.push_token.PushTokenManager

class ChatModule {

    /**
     * The result is typed AnalyticsTracker, so callers reach the chat here only through
     * ChatAnalyticsTracker.
     */
    fun provideChatRouter(chat: ChatMessengerFacade): AnalyticsTracker =
        ChatAnalyticsTracker(chat)

    /**
     * IntercomChat receives storage.namespace("chat_intercom_ui") instead of the shared storage,
     * plus the lambda from mainActivityIntentFactory that builds the MainActivity root intent.
     */
    fun provideIntercomChat(
        storage: KeyValueStorage,
        countryProvider: CountryProviderContract,
        apiBuilder: ApiFactory,
        pushTokenProvider: PushTokenManager,
        authProvider: AuthProviderContract,
    ): ChatMessengerFacade = IntercomChat(
        authProvider = authProvider,
        storage = storage.namespace("chat_intercom_ui"),
        countryProvider = countryProvider,
        apiFactory = apiBuilder,
        pushTokenManager = pushTokenProvider,
        mainActivityIntentFactory = mainActivityIntentFactory,
    )

    /**
     * ChatWrapper selects chat behaviour from the country and app config, and takes Intercom
     * through a Provider.
     */
    fun provideChatWrapper(
        appConfigProvider: AppConfigRepository,
        countryProvider: CountryProviderContract,
        intercomProvider: Provider<ChatMessengerFacade>,
    ): ChatMessengerFacade =
        ChatWrapper(countryProvider, appConfigProvider, intercomProvider)

    /**
     * This is a getter rather than a stored value, so every read yields a new lambda; each lambda
     * builds MainActivity's root intent from the Context it is called with.
     */
    private val mainActivityIntentFactory: (Context) -> Intent
        get() = { MainActivity.createRootIntent(it) }
}
