package com.zenberel.delivery.client.ui.orders.create.address_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.address_suggestion.AddressSuggestionProvider;
import ru.mibetec.model.address_book.AddressBook;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;
import ru.mibetec.model.geocoder.GeocoderProvider2;
import ru.mibetec.model.location.LocationProvider;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import strings.StringProvider;

import suggestion.AddressSuggestionSource;

/**
 * Dagger factory for AddressSelectionPresenter. Every get() resolves all twelve providers and
 * builds a new presenter through the module.
 */
public final class AddressSelectionPresenterFactory2 implements Factory<AddressSelectionPresenter> {
  private final AddressSelectionPresenterFactory module;

  private final PresenterProvider<AddressSelectionFragment> fragmentProvider;

  private final PresenterProvider<AppConfigRepository> appConfigProvider;

  /**
   * Despite its name, this field supplies the StringProvider.
   */
  private final PresenterProvider<StringProvider> errorReporterProvider;

  private final PresenterProvider<AddressBook> addressBookProvider;

  private final PresenterProvider<LocationProvider> locationProvider;

  private final PresenterProvider<GeocoderProvider2> geocoderProvider;

  private final PresenterProvider<AddressSuggestionProvider> addressSuggestionProvider;

  private final PresenterProvider<AddressSuggestionSource> addressSuggestionSourceProvider;

  private final PresenterProvider<RegionRepository> regionProvider;

  private final PresenterProvider<AuthProviderContract> authProvider;

  private final PresenterProvider<ComposeOrderInfoProvider> composeOrderInfoProvider;

  private final PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider;

  /**
   * Only stores references, and none of the providers is invoked here.
   */
  public AddressSelectionPresenterFactory2(AddressSelectionPresenterFactory module,
      PresenterProvider<AddressSelectionFragment> fragmentProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<StringProvider> errorReporterProvider,
      PresenterProvider<AddressBook> addressBookProvider,
      PresenterProvider<LocationProvider> locationProvider,
      PresenterProvider<GeocoderProvider2> geocoderProvider,
      PresenterProvider<AddressSuggestionProvider> addressSuggestionProvider,
      PresenterProvider<AddressSuggestionSource> addressSuggestionSourceProvider,
      PresenterProvider<RegionRepository> regionProvider,
      PresenterProvider<AuthProviderContract> authProvider,
      PresenterProvider<ComposeOrderInfoProvider> composeOrderInfoProvider,
      PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider) {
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
   * The parameter order must match instance.createPresenter. The Preconditions.e call rejects a
   * null result from the module.
   */
  public static AddressSelectionPresenter createPresenter(AddressSelectionPresenterFactory instance,
      AddressSelectionFragment fragment, AppConfigRepository appConfigRepository,
      StringProvider stringProvider, AddressBook addressBook, LocationProvider locationProvider,
      GeocoderProvider2 geocoderProvider, AddressSuggestionProvider addressSuggestionProvider,
      AddressSuggestionSource addressSuggestionSource, RegionRepository regionRepository,
      AuthProviderContract authProviderContract,
      ComposeOrderInfoProvider composeOrderInfoProvider,
      FirebaseConfigProviderContract firebaseConfigProvider) {
    return Preconditions.e(instance.createPresenter(fragment, appConfigRepository, stringProvider,
            addressBook, locationProvider, geocoderProvider, addressSuggestionProvider,
            addressSuggestionSource, regionRepository, authProviderContract,
            composeOrderInfoProvider, firebaseConfigProvider));
  }

  /**
   * Static construction path with the same argument order as the constructor.
   */
  public static AddressSelectionPresenterFactory2 newInstance(
      AddressSelectionPresenterFactory module,
      PresenterProvider<AddressSelectionFragment> fragmentProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<StringProvider> errorReporterProvider,
      PresenterProvider<AddressBook> addressBookProvider,
      PresenterProvider<LocationProvider> locationProvider,
      PresenterProvider<GeocoderProvider2> geocoderProvider,
      PresenterProvider<AddressSuggestionProvider> addressSuggestionProvider,
      PresenterProvider<AddressSuggestionSource> addressSuggestionSourceProvider,
      PresenterProvider<RegionRepository> regionProvider,
      PresenterProvider<AuthProviderContract> authProvider,
      PresenterProvider<ComposeOrderInfoProvider> composeOrderInfoProvider,
      PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider) {
    return new AddressSelectionPresenterFactory2(module, fragmentProvider, appConfigProvider,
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
    return createPresenter(module, fragmentProvider.get(), appConfigProvider.get(),
        errorReporterProvider.get(), addressBookProvider.get(), locationProvider.get(),
        geocoderProvider.get(), addressSuggestionProvider.get(),
        addressSuggestionSourceProvider.get(), regionProvider.get(), authProvider.get(),
        composeOrderInfoProvider.get(), firebaseConfigProvider.get());
  }
}
