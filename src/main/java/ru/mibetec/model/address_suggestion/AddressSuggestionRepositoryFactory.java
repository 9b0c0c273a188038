/*
 * Dagger factory that yields an AddressSuggestionProvider. get() resolves an AddressSuggestionsApi
 * and a RegionRepository from its two providers, then hands both to
 * AddressSuggestionModule.createProvider. The static create and provide methods let generated
 * component code either build the factory or call the module directly.
 */
package ru.mibetec.model.address_suggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi;
import ru.mibetec.model.region.RegionRepository;

public final class AddressSuggestionRepositoryFactory implements Factory<AddressSuggestionProvider> {
  private final AddressSuggestionModule module;

  /**
   * Raw Provider: get() casts its value to AddressSuggestionsApi, so a provider of another type
   * fails with ClassCastException only when get() runs.
   */
  private final Provider apiProvider;

  private final Provider regionProvider;

  public AddressSuggestionRepositoryFactory(AddressSuggestionModule module,
      Provider apiProvider, Provider regionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.regionProvider = regionProvider;
  }

  @Override
  public AddressSuggestionProvider get() {
    return provideAddressSuggestionProvider(module, (AddressSuggestionsApi) apiProvider.get(),
        (RegionRepository) regionProvider.get());
  }

  public static AddressSuggestionRepositoryFactory create(AddressSuggestionModule module,
      Provider apiProvider, Provider regionProvider) {
    return new AddressSuggestionRepositoryFactory(module, apiProvider, regionProvider);
  }

  public static AddressSuggestionProvider provideAddressSuggestionProvider(AddressSuggestionModule instance,
      AddressSuggestionsApi api, RegionRepository region) {
    // A null result from createProvider is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createProvider(api, region));
  }
}
