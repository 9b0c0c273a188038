/*
 * Dagger factory that builds an AddressSuggestionsApi from an ApiFactory and an
 * AppConfigRepository. Both are resolved from raw providers on each get() and passed to
 * AddressSuggestionModule.createApi.
 */
package ru.mibetec.model.address_suggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class AddressSuggestionsApiFactory implements Factory<AddressSuggestionsApi> {
  private final AddressSuggestionModule module;

  private final Provider apiProvider;

  /**
   * Despite the name, this provider must supply an AppConfigRepository, because get() casts its
   * value to that type.
   */
  private final Provider appConfigProvider;

  public AddressSuggestionsApiFactory(AddressSuggestionModule module,
      Provider apiProvider, Provider appConfigProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AddressSuggestionsApi get() {
    // The api provider is resolved first, then the app config provider, on every call.
    return provideAddressSuggestionsApi(module, (ApiFactory) apiProvider.get(),
        (AppConfigRepository) appConfigProvider.get());
  }

  public static AddressSuggestionsApiFactory create(AddressSuggestionModule module,
      Provider apiProvider, Provider appConfigProvider) {
    return new AddressSuggestionsApiFactory(module, apiProvider, appConfigProvider);
  }

  public static AddressSuggestionsApi provideAddressSuggestionsApi(AddressSuggestionModule instance,
      ApiFactory api, AppConfigRepository appConfigProvider) {
    // Rejects a null result from createApi with a NullPointerException, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.createApi(api, appConfigProvider));
  }
}
