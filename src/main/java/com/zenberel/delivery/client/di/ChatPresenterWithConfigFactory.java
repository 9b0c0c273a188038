/*
 * Builds the chat messenger facade from an app config repository, a country provider and an extra
 * provider via ChatModule.provideChatWrapper. Unlike the other provider arguments, the extra
 * provider is handed over unresolved. This leaves the module free to decide whether and when that
 * dependency is created.
 */
package com.zenberel.delivery.client.di;

import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class ChatPresenterWithConfigFactory implements dagger.internal.Factory {
  private final ChatModule module;
  private final javax.inject.Provider appConfigProvider;
  private final javax.inject.Provider countryProvider;
  /**
   * Kept as a Provider and never resolved in this class; only provideChatWrapper sees its value.
   */
  private final javax.inject.Provider extraProvider;

  public ChatPresenterWithConfigFactory(ChatModule chatModule, javax.inject.Provider appConfigProvider, javax.inject.Provider countryProvider, javax.inject.Provider extraProvider) {
    this.module = chatModule;
    this.appConfigProvider = appConfigProvider;
    this.countryProvider = countryProvider;
    this.extraProvider = extraProvider;
  }

  public static ChatPresenterWithConfigFactory create(ChatModule chatModule, javax.inject.Provider appConfigProvider, javax.inject.Provider countryProvider, javax.inject.Provider extraProvider) {
    return new ChatPresenterWithConfigFactory(chatModule, appConfigProvider, countryProvider, extraProvider);
  }

  public static ChatMessengerFacade provideAppChatPresenter(ChatModule chatModule, AppConfigRepository appConfigRepository, CountryProviderContract countryProvider, javax.inject.Provider extra) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(chatModule.provideChatWrapper(appConfigRepository, countryProvider, extra));
  }

  @Override
  public ChatMessengerFacade get() {
    // The config and country providers are resolved and cast on every call, while extraProvider
    // itself is forwarded as the fourth argument.
    return provideAppChatPresenter(module, (AppConfigRepository) appConfigProvider.get(), (CountryProviderContract) countryProvider.get(), extraProvider);
  }
}
