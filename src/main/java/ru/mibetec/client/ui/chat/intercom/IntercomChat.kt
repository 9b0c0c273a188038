/*
 * Connects the support chat to the Intercom SDK. ensureInitialized starts the SDK with the
 * selected country's keys, then follows auth changes to log users in or out. It also syncs the
 * backend-listed attributes after each new login, forwards push tokens to Intercom and feeds
 * unread counts into a BehaviorSubject. The initialized flag gates every call to the Intercom
 * client, so presenting, events and message visibility are ignored until a country is chosen and
 * the SDK has accepted its keys. The logged-in id lives in key-value storage.
 */
package ru.mibetec.client.ui.chat.intercom

import android.app.Application
import android.content.Context
import android.content.Intent
import app.chat.attributes.ChatAttributesResponse
import com.talledor.base.jsonstorage.KeyValueStorage
import core.AppContextHolder
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.client.ui.chat.remote.ChatApi
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken
import rx.Schedulers

/**
 * The support chat on the Intercom SDK, with the keys of the selected country: the signed-in user
 * is logged in to Intercom by id, and the attributes the backend lists for the client are synced.
 */
class IntercomChat(
    private val authProvider: AuthProviderContract,
    private val storage: KeyValueStorage,
    private val countryProvider: CountryProviderContract,
    apiFactory: ApiFactory,
    private val pushTokenManager: PushTokenManager,
    private val mainActivityIntentFactory: (Context) -> Intent,
) : ChatMessengerFacade {

    private val api = apiFactory.createApi(ChatApi::class.java)
    /**
     * Read from the global context holder on each access rather than stored, so that holder must
     * be set before first use.
     */
    private val application get() = AppContextHolder.context.applicationContext as Application
    private val pushClient = IntercomPushClient()
    /**
     * Starts at 0, so observers and getUnreadConversationCount get a value before Intercom reports
     * any count.
     */
    private val unreadCount = BehaviorSubject.createDefault(0)
    private var initialized = false

    /** The user id last logged in to Intercom, kept so a restart does not log in again. */
    private var loggedInUserId: String?
        get() = storage.getString("user_id", null)
        set(value) = if (value == null) storage.remove("user_id") else storage.putString("user_id", value)

    /** Intercom needs a country for its keys; without one the chat stays off. */
    override fun ensureInitialized() {
        // Once setup has succeeded, repeat calls do nothing, so the auth and push-token
        // subscriptions are made only once.
        if (initialized) return
        val country = countryProvider.selectedCountry ?: return
        val credentials = IntercomCredentialsProvider.credentialsFor(country)
        Intercom.initialize(application, credentials.apiKey, credentials.appId)
        // The SDK refuses keys it cannot use (its client then throws): the chat stays off.
        val client = try { Intercom.client() } catch (e: IllegalStateException) { return }
        client.addUnreadConversationCountListener(UnreadConversationCountListener { unreadCount.onNext(it) })
        // Set before subscribing because the auth stream may emit at once, and its handler calls
        // ensureAttributesSynced, which checks this flag.
        initialized = true
        authProvider.observeAuthState().subscribe { user ->
            val userId = user.value?.userId?.toString()
            if (userId == null) {
                Intercom.client().logout()
                loggedInUserId = null
            } else if (userId != loggedInUserId) {
                Intercom.client().loginIdentifiedUser(Registration.create().withUserId(userId))
                loggedInUserId = userId
                ensureAttributesSynced()
            }
        }
        pushTokenManager.tokenStore.subscribe { token -> pushClient.sendTokenToIntercom(application, (token as PushToken).token) }
    }

    override fun onApplicationCreated() = ensureInitialized()

    /** Sends Intercom the client attributes the backend lists for the signed-in user. */
    override fun ensureAttributesSynced() {
        // Skipped before initialization or while signed out, so no request is made without an
        // Intercom client and a user.
        if (!initialized || !authProvider.isLoggedIn()) return
        api.queryAttributes()
            .subscribeOn(Schedulers.io())
            .subscribe({ response: ChatAttributesResponse ->
                val builder = UserAttributes.Builder()
                // A null list sends an empty update, and attributes without a key are skipped.
                response.intercomClientAttributes.orEmpty().forEach { attribute ->
                    val key = attribute.key ?: return@forEach
                    val value = attribute.value?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
                    // Numbers keep their numeric type and other primitives go as strings; arrays,
                    // objects or a missing value become null. For example, 3 stays 3 while true
                    // becomes "true".
                    builder.withCustomAttribute(key, if (value?.isNumber == true) value.asNumber else value?.asString)
                }
                Intercom.client().updateUser(builder.build())
            }, {})
    }

    override fun displayMessenger(context: Context) {
        ensureInitialized()
        if (initialized) Intercom.client().present()
    }

    override fun logEvent(eventName: String, eventData: Map<String, Any>) {
        if (initialized) Intercom.client().logEvent(eventName, eventData)
    }

    override fun isChatMessage(data: Map<String, String>, extras: Any?): Boolean = pushClient.isIntercomPush(data)

    /** A chat push opens the main screen under the conversation. */
    override fun handleMessage(data: Map<String, String>, extras: Any?) {
        ensureInitialized()
        pushClient.handlePush(application, data)
    }

    override fun setMessageVisibility(intercept: Boolean) {
        if (initialized) Intercom.client().setInAppMessageVisibility(if (intercept) Intercom.VISIBLE else Intercom.GONE)
    }

    /** A chat link is the "chat" path, as in the main screen's paths. */
    override fun isChatDeepLink(url: String?): Boolean = url?.trim('/')?.substringBefore('/') == "chat"

    override fun handleChatDeepLink(url: String?, context: Context) {
        // The main screen is launched first and the messenger second; only the "chat" prefix of
        // the link is checked, and the rest of the path is not used.
        context.startActivity(mainActivityIntentFactory(context))
        displayMessenger(context)
    }

    override fun observeUnreadConversationCount(): Observable<Int> = unreadCount

    /**
     * Never null in practice, because the subject starts at 0 and only ever receives counts; the
     * fallback satisfies the nullable type.
     */
    override fun getUnreadConversationCount(): Int = unreadCount.value ?: 0
}
