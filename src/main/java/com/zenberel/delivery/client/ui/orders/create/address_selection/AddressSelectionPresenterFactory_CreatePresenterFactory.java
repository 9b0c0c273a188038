/*
 * Turns a module plus provider-supplied dependencies into an AddressSelectionPresenter on demand.
 * The Dagger graph holds the factory, and its get() pulls one value from each provider and hands
 * them to the static createPresenter, which delegates to the module and refuses a null result. The
 * factory keeps no state beyond the final references set at construction. Whether two presenters
 * share a dependency object therefore depends only on how each provider is bound. The static
 * createPresenter can also be called with ready-made values, which bypasses the providers
 * entirely.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.address_suggestion.AddressSuggestionProvider;
import ru.mibetec.model.address_book.AddressBook;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;
import ru.mibetec.model.geocoder.GeocoderProviderContract;
import ru.mibetec.model.location.LocationProvider;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import strings.StringProvider;

import location.AddressSuggestionSource;

/**
 * Dagger factory for AddressSelectionPresenter. Every get() resolves all twelve providers and
 * builds a new presenter through the module.
 */
public final class AddressSelectionPresenterFactory_CreatePresenterFactory implements Factory<AddressSelectionPresenter> {
  /**
   * All construction logic lives in this module; this class only gathers the arguments for its
   * createPresenter and puts them in order.
   */
  private final AddressSelectionPresenterFactory module;

  /**
   * Resolved on each get(), so the presenter receives whatever fragment the provider returns at
   * that moment.
   */
  private final Provider<AddressSelectionFragment> fragmentProvider;

  /**
   * Like the other provider fields, it is asked once per get() and never cached here.
   */
  private final Provider<AppConfigRepository> appConfigProvider;

  /**
   * Despite its name, this field supplies the StringProvider.
   */
  private final Provider<StringProvider> errorReporterProvider;

  private final Provider<AddressBook> addressBookProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<GeocoderProviderContract> geocoderProvider;

  private final Provider<AddressSuggestionProvider> addressSuggestionProvider;

  /**
   * Kept apart from addressSuggestionProvider; the two reach createPresenter as separate arguments
   * in the seventh and eighth slots.
   */
  private final Provider<AddressSuggestionSource> addressSuggestionSourceProvider;

  private final Provider<RegionRepository> regionProvider;

  private final Provider<AuthProviderContract> authProvider;

  private final Provider<ComposeOrderInfoProvider> composeOrderInfoProvider;

  private final Provider<FirebaseConfigProviderContract> firebaseConfigProvider;

  /**
   * Only stores references, and none of the providers is invoked here.
   */
  public AddressSelectionPresenterFactory_CreatePresenterFactory(AddressSelectionPresenterFactory module,
      Provider<AddressSelectionFragment> fragmentProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<StringProvider> errorReporterProvider,
      Provider<AddressBook> addressBookProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GeocoderProviderContract> geocoderProvider,
      Provider<AddressSuggestionProvider> addressSuggestionProvider,
      Provider<AddressSuggestionSource> addressSuggestionSourceProvider,
      Provider<RegionRepository> regionProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<ComposeOrderInfoProvider> composeOrderInfoProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider) {
    // No null checks are made on the arguments, so a null provider would only fail with a
    // NullPointerException when get() calls it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.addressBookProvider = addressBookProvider;
    this.locationProvider = locationProvider;
    this.geocoderProvider = geocoderProvider;
    this.addressSuggestionProvider = addressSuggestionProvider;
    this.addressSuggestionSourceProvider = addressSuggestionSourceProvider;
    this.regionProvider = regionProvider;
    this.authProvider = authProvider;
    this.composeOrderInfoProvider = composeOrderInfoProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  /**
   * The parameter order must match instance.createPresenter. The Preconditions.checkNotNullFromProvides call rejects a
   * null result from the module.
   */
  public static AddressSelectionPresenter createPresenter(AddressSelectionPresenterFactory instance,
      AddressSelectionFragment fragment, AppConfigRepository appConfigRepository,
      StringProvider stringProvider, AddressBook addressBook, LocationProvider locationProvider,
      GeocoderProviderContract geocoderProvider, AddressSuggestionProvider addressSuggestionProvider,
      AddressSuggestionSource addressSuggestionSource, RegionRepository regionRepository,
      AuthProviderContract authProviderContract,
      ComposeOrderInfoProvider composeOrderInfoProvider,
      FirebaseConfigProviderContract firebaseConfigProvider) {
    // Only the module's return value is checked; the dependency arguments are handed on unchanged,
    // nulls included.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, appConfigRepository, stringProvider,
            addressBook, locationProvider, geocoderProvider, addressSuggestionProvider,
            addressSuggestionSource, regionRepository, authProviderContract,
            composeOrderInfoProvider, firebaseConfigProvider));
  }

  /**
   * Static construction path with the same argument order as the constructor.
   */
  public static AddressSelectionPresenterFactory_CreatePresenterFactory newInstance(
      AddressSelectionPresenterFactory module,
      Provider<AddressSelectionFragment> fragmentProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<StringProvider> errorReporterProvider,
      Provider<AddressBook> addressBookProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GeocoderProviderContract> geocoderProvider,
      Provider<AddressSuggestionProvider> addressSuggestionProvider,
      Provider<AddressSuggestionSource> addressSuggestionSourceProvider,
      Provider<RegionRepository> regionProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<ComposeOrderInfoProvider> composeOrderInfoProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider) {
    // Adds nothing to the constructor, so both paths produce the same factory.
    return new AddressSelectionPresenterFactory_CreatePresenterFactory(module, fragmentProvider, appConfigProvider,
        errorReporterProvider, addressBookProvider, locationProvider, geocoderProvider,
        addressSuggestionProvider, addressSuggestionSourceProvider, regionProvider, authProvider,
        composeOrderInfoProvider, firebaseConfigProvider);
  }

  /**
   * Providers are resolved in field order. A failure in any of them aborts creation before the
   * module is called.
   */
  @Override
  public AddressSelectionPresenter get() {
    // Argument positions mirror createPresenter. For example, errorReporterProvider.get() lands in
    // the third slot, stringProvider. Twelve provider calls are made for every presenter built.
    return createPresenter(module, fragmentProvider.get(), appConfigProvider.get(),
        errorReporterProvider.get(), addressBookProvider.get(), locationProvider.get(),
        geocoderProvider.get(), addressSuggestionProvider.get(),
        addressSuggestionSourceProvider.get(), regionProvider.get(), authProvider.get(),
        composeOrderInfoProvider.get(), firebaseConfigProvider.get());
  }
}
