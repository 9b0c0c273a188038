/*
 * Builds the chat messenger facade by resolving five dependencies and passing them, with the held
 * ChatModule, to provideIntercomChat. The providers are read in order: JSON storage, country, API
 * factory, push token, then auth. get() resolves every provider on each call, so how often each
 * dependency is created depends only on those providers' own scoping. The static
 * provideChatPresenter lets a caller that already holds the values skip the providers entirely.
 */
package com.zenberel.delivery.client.di;

import com.talledor.base.jsonstorage.KeyValueStorage;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.push_token.PushTokenManager;

public final class ChatPresenterFactory implements dagger.internal.Factory {
  private final ChatModule module;
  /**
   * All five providers are raw javax.inject.Provider, so their element types are fixed only by the
   * casts in get().
   */
  private final javax.inject.Provider jsonStorageProvider;
  private final javax.inject.Provider countryProvider;
  private final javax.inject.Provider apiBuilderProvider;
  private final javax.inject.Provider pushTokenProvider;
  private final javax.inject.Provider authProvider;

  public ChatPresenterFactory(ChatModule chatModule, javax.inject.Provider jsonStorageProvider, javax.inject.Provider countryProvider, javax.inject.Provider apiBuilderProvider, javax.inject.Provider pushTokenProvider, javax.inject.Provider authProvider) {
    this.module = chatModule;
    this.jsonStorageProvider = jsonStorageProvider;
    this.countryProvider = countryProvider;
    this.apiBuilderProvider = apiBuilderProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.authProvider = authProvider;
  }

  public static ChatPresenterFactory create(ChatModule chatModule, javax.inject.Provider jsonStorageProvider, javax.inject.Provider countryProvider, javax.inject.Provider apiBuilderProvider, javax.inject.Provider pushTokenProvider, javax.inject.Provider authProvider) {
    return new ChatPresenterFactory(chatModule, jsonStorageProvider, countryProvider, apiBuilderProvider, pushTokenProvider, authProvider);
  }

  public static ChatMessengerFacade provideChatPresenter(ChatModule chatModule, KeyValueStorage storage, CountryProviderContract countryProvider, ApiFactory apiFactory, PushTokenManager pushTokenManager, AuthProviderContract authProviderContract) {
    // A null result from provideIntercomChat becomes a NullPointerException here instead of
    // reaching whoever injects the facade.
    return dagger.internal.Preconditions.checkNotNullFromProvides(chatModule.provideIntercomChat(storage, countryProvider, apiFactory, pushTokenManager, authProviderContract));
  }

  @Override
  public ChatMessengerFacade get() {
    // Each value is cast before use, so a provider bound to the wrong type fails with
    // ClassCastException on this call. The argument order must match provideChatPresenter exactly,
    // because several parameters are interfaces that a swap would not obviously reveal.
    return provideChatPresenter(module, (KeyValueStorage) jsonStorageProvider.get(), (CountryProviderContract) countryProvider.get(), (ApiFactory) apiBuilderProvider.get(), (PushTokenManager) pushTokenProvider.get(), (AuthProviderContract) authProvider.get());
  }
}
