/*
 * Defers creating the real chat until first use: each facade call goes through invokeOnChat, which
 * obtains an instance from the provider when none is held and initializes it. Initialization runs
 * directly on the main thread, or is scheduled onto it from other threads. The last requested
 * message visibility is kept locally and applied to a newly obtained chat.
 */
package ru.mibetec.client.ui.chat

import android.content.Context
import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import javax.inject.Provider
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * The same as the chat implementation but it defers initialization until it is really needed.
 */
class ChatWrapper(
    private val countryProvider: CountryProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val intercomProvider: Provider<ChatMessengerFacade>
) : ChatMessengerFacade {

    /**
     * Last visibility requested through this wrapper; applied to the chat right after it is
     * obtained from the provider.
     */
    private var messageVisible = false
    /**
     * Null until first obtained; this class never clears it once set.
     */
    private var chat: ChatMessengerFacade? = null

    /**
     * Obtains the chat on first use, then runs block with the chat as receiver and returns the
     * block's result.
     */
    private fun <T> invokeOnChat(block: ChatMessengerFacade.() -> T): T {
        if (chat == null) {
            ensureInitialized()
        }
        return block(chat!!)
    }

    override fun ensureAttributesSynced() =
        invokeOnChat { ensureAttributesSynced() }

    override fun setMessageVisibility(isVisible: Boolean) = invokeOnChat {
        messageVisible = isVisible
        setMessageVisibility(isVisible)
    }

    override fun handleChatDeepLink(deepLink: String?, context: Context) =
        invokeOnChat { handleChatDeepLink(deepLink, context) }

    override fun isChatDeepLink(deepLink: String?) =
        invokeOnChat { isChatDeepLink(deepLink) }

    override fun displayMessenger(context: Context) =
        invokeOnChat { displayMessenger(context) }

    override fun onApplicationCreated() = ensureInitialized()

    /**
     * Repeated calls re-run the chat's own ensureInitialized; only the first call obtains an
     * instance.
     */
    override fun ensureInitialized() {
        if (chat != null) {
            chat!!.ensureInitialized()
        } else {
            chat = intercomProvider.get()
            if (Looper.myLooper() == Looper.getMainLooper()) {
                chat!!.ensureInitialized()
            } else {
                // Off the main thread the initialization is scheduled asynchronously
                Completable.fromAction { chat!!.ensureInitialized() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }
            // Runs right after scheduling, so off the main thread the visibility can be set before
            // the chat's initialization has run.
            chat!!.setMessageVisibility(messageVisible)
        }
    }

    override fun isChatMessage(data: Map<String, String>, rawMessage: Any?) =
        invokeOnChat { isChatMessage(data, rawMessage) }

    override fun handleMessage(data: Map<String, String>, rawMessage: Any?) =
        invokeOnChat { handleMessage(data, rawMessage) }

    override fun observeUnreadConversationCount() =
        invokeOnChat { observeUnreadConversationCount() }

    override fun getUnreadConversationCount() =
        invokeOnChat { getUnreadConversationCount() }

    override fun logEvent(name: String, parameters: Map<String, Any>) =
        invokeOnChat { logEvent(name, parameters) }

}
