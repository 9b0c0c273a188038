/*
 * Declares the chat messenger operations callers use: opening its UI, logging events, detecting
 * and handling incoming messages and deep links, setup hooks, and unread-conversation counts.
 */
package ru.mibetec.client.ui.chat;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

public interface ChatMessengerFacade {
    /**
     * Displays the global messenger UI.
     */
    void displayMessenger(Context context);

    void logEvent(String eventName, Map<String, Object> eventData);
    boolean isChatMessage(Map<String, String> data, Object extras);
    void handleMessage(Map<String, String> data, Object extras);
    void ensureAttributesSynced();
    void ensureInitialized();
    void setMessageVisibility(boolean intercept);
    void onApplicationCreated();
    boolean isChatDeepLink(String url);
    void handleChatDeepLink(String url, Context context);
    /**
     * Unread conversations are offered both as an RxJava stream and, below, as a plain int.
     */
    Observable<Integer> observeUnreadConversationCount();
    int getUnreadConversationCount();
}
