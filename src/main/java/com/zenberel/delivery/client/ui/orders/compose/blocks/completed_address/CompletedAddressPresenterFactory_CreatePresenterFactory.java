/*
 * Dagger factory producing a new ComposeOrderCompletedAddressPresenter on every get(): it pulls
 * the fragment, form and StringProvider from its providers, casts them, and passes them with the
 * module to the static createPresenter. That method calls the module and rejects a null result
 * through checkNotNullFromProvides, which throws a NullPointerException. Nothing is cached between
 * calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

/**
 * Unlike the other factories, this one also passes the fragment itself to the module, so it needs
 * three providers.
 */
public final class CompletedAddressPresenterFactory_CreatePresenterFactory implements Factory<ComposeOrderCompletedAddressPresenter> {
  /**
   * The module whose createPresenter does the actual construction; it is dereferenced on every
   * get(), so it must not be null.
   */
  private final CompletedAddressPresenterFactory module;

  /**
   * Raw provider; get() casts its value to ComposeOrderCompletedAddressFragment.
   */
  private final Provider fragmentProvider;

  private final Provider formProvider;

  /**
   * Yields the StringProvider, the last argument of createPresenter.
   */
  private final Provider contextProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public CompletedAddressPresenterFactory_CreatePresenterFactory(CompletedAddressPresenterFactory module,
      Provider fragmentProvider,
      Provider formProvider,
      Provider contextProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposeOrderCompletedAddressPresenter get() {
    // The casts assume each provider yields the type in its slot: the fragment, the form, then the
    // StringProvider.
    return createPresenter(module, (ComposeOrderCompletedAddressFragment) fragmentProvider.get(), (ComposeOrderForm) formProvider.get(), (StringProvider) contextProvider.get());
  }

  /**
   * Argument order must match the constructor: module, fragment, form, context.
   */
  public static CompletedAddressPresenterFactory_CreatePresenterFactory create(
      CompletedAddressPresenterFactory module,
      Provider fragmentProvider,
      Provider formProvider,
      Provider contextProvider) {
    return new CompletedAddressPresenterFactory_CreatePresenterFactory(module, fragmentProvider, formProvider, contextProvider);
  }

  /**
   * Usable without providers when the caller already holds all three objects.
   */
  public static ComposeOrderCompletedAddressPresenter createPresenter(CompletedAddressPresenterFactory instance, ComposeOrderCompletedAddressFragment fragment, ComposeOrderForm form, StringProvider model) {
    // The StringProvider parameter is named model here; it is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, form, model));
  }
}
