/*
 * Dagger factory for the unavailable form type block: get() resolves the fragment, form and
 * StringProvider from raw providers, casts them, and passes them with the module to
 * providePresenter. That method calls module.createPresenter, throwing a NullPointerException
 * through checkNotNullFromProvides on a null result. A new presenter is built on each get();
 * nothing is cached.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

import javax.inject.Provider;

/**
 * Builds a ComposeOrderFormTypeUnavailablePresenter on each get() call, passing the fragment
 * itself as well as the form and string provider.
 */
public final class ComposeOrderFormTypeUnavailablePresenterFactory_CreatePresenterFactory implements Factory<ComposeOrderFormTypeUnavailablePresenter> {
  /**
   * Receives the resolved values in createPresenter; dereferenced on every get().
   */
  private final ComposeOrderFormTypeUnavailablePresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Yields the ComposeOrderForm, the second value passed on.
   */
  private final Provider formProvider;

  /**
   * Yields the StringProvider that fills the router parameter.
   */
  private final Provider routerProvider;

  /**
   * Stores the providers only; they are first called in get().
   */
  public ComposeOrderFormTypeUnavailablePresenterFactory_CreatePresenterFactory(
      ComposeOrderFormTypeUnavailablePresenterFactory module,
      Provider fragmentProvider, Provider formProvider,
      Provider routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
    this.routerProvider = routerProvider;
  }

  public static ComposeOrderFormTypeUnavailablePresenter providePresenter(
      ComposeOrderFormTypeUnavailablePresenterFactory module,
      ComposeOrderFormTypeUnavailableFragment fragment, ComposeOrderForm form,
      StringProvider router) {
    // Preconditions.checkNotNullFromProvides wraps the result, so createPresenter must not return null.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, form, router));
  }

  /**
   * Parameter order matches the constructor, so each provider reaches the field of the same name.
   */
  public static ComposeOrderFormTypeUnavailablePresenterFactory_CreatePresenterFactory create(
      ComposeOrderFormTypeUnavailablePresenterFactory module,
      Provider fragmentProvider, Provider formProvider,
      Provider routerProvider) {
    return new ComposeOrderFormTypeUnavailablePresenterFactory_CreatePresenterFactory(module, fragmentProvider, formProvider, routerProvider);
  }

  @Override
  public ComposeOrderFormTypeUnavailablePresenter get() {
    // Raw providers are cast here; the fragment provider must yield a
    // ComposeOrderFormTypeUnavailableFragment or this cast fails.
    return providePresenter(module, (ComposeOrderFormTypeUnavailableFragment) fragmentProvider.get(), (ComposeOrderForm) formProvider.get(), (StringProvider) routerProvider.get());
  }
}
