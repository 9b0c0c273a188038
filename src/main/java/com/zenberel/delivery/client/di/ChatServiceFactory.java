/*
 * Produces an AnalyticsTracker by passing a chat messenger facade to ChatModule.provideChatRouter.
 * The facade comes from the provider given at construction and is fetched again on each get(), so
 * the tracker is built from whatever that provider currently yields.
 */
package com.zenberel.delivery.client.di;

import analytics.AnalyticsTracker;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;

public final class ChatServiceFactory implements dagger.internal.Factory {
  private final ChatModule module;
  private final javax.inject.Provider chatProvider;

  public ChatServiceFactory(ChatModule chatModule, javax.inject.Provider presenterProvider) {
    this.module = chatModule;
    this.chatProvider = presenterProvider;
  }

  public static AnalyticsTracker provideChatService(ChatModule chatModule, ChatMessengerFacade chatMessengerFacade) {
    // Rejects a null router result with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(chatModule.provideChatRouter(chatMessengerFacade));
  }

  public static ChatServiceFactory create(ChatModule chatModule, javax.inject.Provider presenterProvider) {
    return new ChatServiceFactory(chatModule, presenterProvider);
  }

  @Override
  public AnalyticsTracker get() {
    // The raw provider's value must be a ChatMessengerFacade, or the cast throws
    // ClassCastException.
    return provideChatService(module, (ChatMessengerFacade) chatProvider.get());
  }
}
