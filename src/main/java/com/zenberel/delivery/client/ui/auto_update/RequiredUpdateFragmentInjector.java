/*
 * Static setters that fill three fields of a RequiredUpdateFragment: the chat facade, the
 * presenter provider and the string provider, each stored as given.
 */
package com.zenberel.delivery.client.ui.auto_update;

import javax.inject.Provider;

import ru.mibetec.client.ui.chat.ChatMessengerFacade;

import strings.StringProvider;

public abstract class RequiredUpdateFragmentInjector {
    public static void injectChatScreen(RequiredUpdateFragment target, ChatMessengerFacade chatMessengerLauncher) {
        target.chat = chatMessengerLauncher;
    }

    public static void injectDependency(RequiredUpdateFragment target, Provider<RequiredUpdatePresenter> dependency) {
        target.presenterProvider = dependency;
    }

    /**
     * The argument named analytics is a StringProvider and is stored in the strings field.
     */
    public static void injectAnalytics(RequiredUpdateFragment target, StringProvider analytics) {
        target.strings = analytics;
    }
}
