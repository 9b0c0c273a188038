/*
 * Builds the cargo dimensions presenter as a Dagger Factory. get takes a ComposeOrderForm and a
 * StringProvider from its two raw Providers and casts them. It passes both, with the module, to
 * createPresenter, which asks the module for the presenter and null-checks the result. create is a
 * static shortcut for the constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

public final class CargoDimensionsPresenterFactory implements Factory<ComposeOrderCargoDimensionsPresenter> {
  private final ComposeOrderCargoDimensionsModule module;

  private final Provider formProvider;

  private final Provider contextProvider;

  public CargoDimensionsPresenterFactory(ComposeOrderCargoDimensionsModule module,
      Provider formProvider,
      Provider contextProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposeOrderCargoDimensionsPresenter get() {
    // Nothing is cached here: each call reads both providers again and asks the module again. A
    // provider that yields another type fails at the cast with ClassCastException.
    return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) contextProvider.get());
  }

  public static CargoDimensionsPresenterFactory create(
      ComposeOrderCargoDimensionsModule module,
      Provider formProvider,
      Provider contextProvider) {
    return new CargoDimensionsPresenterFactory(module, formProvider, contextProvider);
  }

  public static ComposeOrderCargoDimensionsPresenter createPresenter(ComposeOrderCargoDimensionsModule instance, ComposeOrderForm form, StringProvider sp) {
    // The module's result goes through Preconditions.checkNotNullFromProvides, so the presenter is checked at creation
    // rather than on first use.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(form, sp));
  }
}
