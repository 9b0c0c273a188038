/*
 * Dagger factory for the form type block's presenter: get() pulls five values from raw providers,
 * casts each to the type providePresenter expects, and forwards them with the module.
 * providePresenter calls module.create and throws through checkNotNullFromProvides if that returns
 * null. No instance is cached, so each get() builds a new presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.tariff_details.SyveViaStore;

import strings.StringProvider;

import javax.inject.Provider;

/**
 * Builds a ComposeOrderFormTypePresenter on each get() call by pulling every dependency from its
 * provider and passing them to the module's create method.
 */
public final class ComposeOrderFormTypePresenterFactory_CreateFactory implements Factory<ComposeOrderFormTypePresenter> {
  /**
   * Does the construction in create; dereferenced on every get().
   */
  private final ComposeOrderFormTypePresenterFactory module;

  /**
   * Must yield the ComposeOrderForm.
   */
  private final Provider formProvider;

  /**
   * Must yield a StringProvider; it fills the router parameter of providePresenter.
   */
  private final Provider routerProvider;

  /**
   * Must yield the SyveViaStore passed third to create.
   */
  private final Provider syveViaProvider;

  /**
   * Must yield the AppConfigRepository passed fourth.
   */
  private final Provider appConfigProvider;

  /**
   * Must yield the CurrencyFormatProvider, the last argument of create.
   */
  private final Provider dependencyProvider;

  /**
   * Keeps the providers untouched; nothing is resolved until get().
   */
  public ComposeOrderFormTypePresenterFactory_CreateFactory(ComposeOrderFormTypePresenterFactory module,
      Provider formProvider, Provider routerProvider,
      Provider syveViaProvider, Provider appConfigProvider,
      Provider dependencyProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.routerProvider = routerProvider;
    this.syveViaProvider = syveViaProvider;
    this.appConfigProvider = appConfigProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Argument order must match module.create: form, string provider, tariff details store, app
   * config repository, currency format provider.
   */
  public static ComposeOrderFormTypePresenter providePresenter(
      ComposeOrderFormTypePresenterFactory module, ComposeOrderForm form, StringProvider router,
      SyveViaStore syveViaStore, AppConfigRepository appConfigRepository,
      CurrencyFormatProvider formatProvider) {
    // Preconditions.checkNotNullFromProvides wraps the module's result, so the module must not return null.
    return Preconditions.checkNotNullFromProvides(module.create(form, router, syveViaStore, appConfigRepository, formatProvider));
  }

  /**
   * Same parameter order as the constructor it calls, so each provider lands in the field of the
   * same name.
   */
  public static ComposeOrderFormTypePresenterFactory_CreateFactory create(
      ComposeOrderFormTypePresenterFactory module, Provider formProvider,
      Provider routerProvider, Provider syveViaProvider,
      Provider appConfigProvider, Provider dependencyProvider) {
    return new ComposeOrderFormTypePresenterFactory_CreateFactory(module, formProvider, routerProvider, syveViaProvider, appConfigProvider, dependencyProvider);
  }

  /**
   * Each call resolves all five providers again before building.
   */
  @Override
  public ComposeOrderFormTypePresenter get() {
    // The providers are raw, so each result is cast to the type create expects; a provider wired
    // to the wrong type fails here with a ClassCastException.
    return providePresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) routerProvider.get(), (SyveViaStore) syveViaProvider.get(), (AppConfigRepository) appConfigProvider.get(), (CurrencyFormatProvider) dependencyProvider.get());
  }
}
