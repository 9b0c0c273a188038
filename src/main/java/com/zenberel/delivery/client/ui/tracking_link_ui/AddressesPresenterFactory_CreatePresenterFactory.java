/*
 * Wraps the module's createPresenter as a Dagger Factory with raw providers. The component passes
 * the module and two providers to create. get resolves them, casts the values and calls the static
 * provideAddressesPresenter, which calls the module.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import strings.StringProvider;

/**
 * Builds the presenter from the module each time get is called; nothing is cached here.
 */
public final class AddressesPresenterFactory_CreatePresenterFactory implements Factory<AddressesPresenter> {
  private final AddressesPresenterFactory module;

  /**
   * Raw provider whose value is cast to StringProvider and passed first to createPresenter.
   */
  private final Provider interactorProvider;

  /**
   * Raw provider whose value is cast to AddressesFragment and passed second.
   */
  private final Provider fragmentProvider;

  /**
   * Only stores the references; the providers are not called until get.
   */
  public AddressesPresenterFactory_CreatePresenterFactory(
      AddressesPresenterFactory module,
      Provider interactorProvider,
      Provider fragmentProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddressesPresenter get() {
    // The providers are untyped, so these casts fail at runtime if they supply anything other than
    // a StringProvider and an AddressesFragment.
    return provideAddressesPresenter(module, (StringProvider) interactorProvider.get(),
        (AddressesFragment) fragmentProvider.get());
  }

  public static AddressesPresenter provideAddressesPresenter(AddressesPresenterFactory instance,
      StringProvider interactor, AddressesFragment fragment) {
    // Preconditions.checkNotNullFromProvides wraps the module's return value; the result,
    // already an AddressesPresenter, is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, fragment));
  }

  /**
   * Static entry point with the constructor's parameters, in the same order.
   */
  public static AddressesPresenterFactory_CreatePresenterFactory create(AddressesPresenterFactory module,
      Provider interactorProvider, Provider fragmentProvider) {
    return new AddressesPresenterFactory_CreatePresenterFactory(module, interactorProvider, fragmentProvider);
  }
}
