/*
 * Makes AboutPresenter injectable. The module and six typed providers are fixed by the constructor
 * or newInstance, and get() resolves them in order and passes the values to the static
 * createPresenter, which forwards them to the module's createPresenter. That static method narrows
 * two arguments: the CountryProviderContract is cast to CountryProvider and the Translations to
 * TranslationsProvider. Those providers must therefore return instances of those classes, or get()
 * fails with ClassCastException.
 */
package com.zenberel.delivery.client.ui.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.translations.Translations;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.migration_popup.MigrationPopupProvider;
import ru.mibetec.model.region.RegionRepository;

import strings.StringProvider;

/**
 * Builds an AboutPresenter on every get() call by pulling each dependency from its provider at
 * that moment; nothing is cached here.
 */
public final class AboutPresenterFactory_CreatePresenterFactory implements Factory<AboutPresenter> {
  /**
   * Module whose createPresenter builds the presenter; every get() shares it.
   */
  private final AboutPresenterFactory presenterModule;

  /**
   * Typed as CountryProviderContract, but its value is cast to CountryProvider before reaching the
   * module, so binding another implementation compiles yet fails in get().
   */
  private final Provider<CountryProviderContract> countryProvider;

  /**
   * Yields the AppConfigRepository, passed on without a cast.
   */
  private final Provider<AppConfigRepository> appConfigProvider;

  /**
   * Narrowed the same way as countryProvider: a Translations that is not a TranslationsProvider
   * fails at the cast.
   */
  private final Provider<Translations> translationsProvider;

  /**
   * Yields the RegionRepository, passed on as is.
   */
  private final Provider<RegionRepository> regionProvider;

  /**
   * Yields the MigrationPopupProvider, passed on as is.
   */
  private final Provider<MigrationPopupProvider> migrationPopupProvider;

  /**
   * Despite its name, yields the StringProvider, the last createPresenter argument.
   */
  private final Provider<StringProvider> serviceProvider;

  /**
   * Stores references only; a null provider surfaces as NullPointerException on the first get().
   */
  public AboutPresenterFactory_CreatePresenterFactory(
      AboutPresenterFactory presenterModule,
      Provider<CountryProviderContract> countryProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<Translations> translationsProvider,
      Provider<RegionRepository> regionProvider,
      Provider<MigrationPopupProvider> migrationPopupProvider,
      Provider<StringProvider> serviceProvider) {
    this.presenterModule = presenterModule;
    this.countryProvider = countryProvider;
    this.appConfigProvider = appConfigProvider;
    this.translationsProvider = translationsProvider;
    this.regionProvider = regionProvider;
    this.migrationPopupProvider = migrationPopupProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AboutPresenter get() {
    // Each provider is read on every call, so a provider that hands out fresh instances gives each
    // presenter its own dependencies.
    return createPresenter(presenterModule, countryProvider.get(), appConfigProvider.get(), translationsProvider.get(), regionProvider.get(), migrationPopupProvider.get(), serviceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the module and providers and builds no
   * presenter until get() is called.
   */
  public static AboutPresenterFactory_CreatePresenterFactory newInstance(
      AboutPresenterFactory presenterModule,
      Provider<CountryProviderContract> countryProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<Translations> translationsProvider,
      Provider<RegionRepository> regionProvider,
      Provider<MigrationPopupProvider> migrationPopupProvider,
      Provider<StringProvider> serviceProvider) {
    // Forwards the arguments in the constructor's order, so the two parameter lists must stay in
    // step.
    return new AboutPresenterFactory_CreatePresenterFactory(
        presenterModule,
        countryProvider,
        appConfigProvider,
        translationsProvider,
        regionProvider,
        migrationPopupProvider,
        serviceProvider);
  }

  /**
   * Passes already resolved dependencies to the module's createPresenter, so callers can build a
   * presenter without going through the providers.
   */
  public static AboutPresenter createPresenter(
      AboutPresenterFactory instance,
      CountryProviderContract countryProvider,
      AppConfigRepository appConfigProvider,
      Translations translationsProvider,
      RegionRepository regionProvider,
      MigrationPopupProvider migrationPopupProvider,
      StringProvider serviceProvider) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before returning, so a null from the
    // module is not handed back as is.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter((CountryProvider) countryProvider, appConfigProvider, (TranslationsProvider) translationsProvider, regionProvider, migrationPopupProvider, serviceProvider));
  }
}
