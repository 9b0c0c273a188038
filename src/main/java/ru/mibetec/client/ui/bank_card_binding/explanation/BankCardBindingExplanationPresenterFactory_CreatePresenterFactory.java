/*
 * Lets Dagger build BankCardBindingExplanationPresenter. get reads a
 * BankCardBindingExplanationFragment and a StringProvider from two raw providers and passes them
 * to the static provideInstance. provideInstance calls the module's createPresenter and
 * null-checks the result. The constructor and create only store references, so no provider is
 * touched before get. The static method here is named provideInstance, unlike providePresenter in
 * the other factories, so calls written against that name do not apply.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Dagger factory that builds the explanation presenter from the module, pulling the fragment and
 * string provider lazily on each get.
 */
public final class BankCardBindingExplanationPresenterFactory_CreatePresenterFactory implements Factory {

  private final BankCardBindingExplanationPresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Supplies the StringProvider argument and is read after fragmentProvider in get.
   */
  private final Provider dependencyProvider;

  public BankCardBindingExplanationPresenterFactory_CreatePresenterFactory(BankCardBindingExplanationPresenterFactory module, Provider fragmentProvider, Provider dependencyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static BankCardBindingExplanationPresenterFactory_CreatePresenterFactory create(
      BankCardBindingExplanationPresenterFactory module, Provider fragmentProvider, Provider dependencyProvider) {
    return new BankCardBindingExplanationPresenterFactory_CreatePresenterFactory(module, fragmentProvider, dependencyProvider);
  }

  public static BankCardBindingExplanationPresenter provideInstance(
      BankCardBindingExplanationPresenterFactory module, BankCardBindingExplanationFragment fragment,
      StringProvider dependency) {
    // The null check wraps the module result, so a module returning null fails here rather than at
    // the first use of the presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, dependency));
  }

  @Override
  public BankCardBindingExplanationPresenter get() {
    // The casts assume the providers were bound to these exact types; a mismatched binding throws
    // ClassCastException at get time.
    return provideInstance(module, (BankCardBindingExplanationFragment) fragmentProvider.get(), (StringProvider) dependencyProvider.get());
  }
}
