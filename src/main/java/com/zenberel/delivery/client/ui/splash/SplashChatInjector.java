/*
 * Sets SplashActivity's chat field by direct assignment, so that field must be reachable from this
 * package.
 */
package com.zenberel.delivery.client.ui.splash;

import ru.mibetec.client.ui.chat.ChatMessengerFacade;

/** Members injector of SplashActivity's own field. */
public final class SplashChatInjector {
    public static void injectChat(SplashActivity instance, ChatMessengerFacade chat) {
        instance.chat = chat;
    }
}
