/*
 * Lets Dagger build BankCardBindingPresenter by reading a BankCardBindingWebFragment and a
 * StringProvider from two raw providers and passing them to the module's createPresenter. The
 * providers are untyped, so their types are checked only by the casts in get, and a wrong binding
 * compiles but fails on the first get. The constructor and create only store references.
 * providePresenter is static and can be called with arguments that are already resolved.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import strings.StringProvider;

/**
 * Builds the web-step presenter from the fragment and strings, both read on each get().
 */
public final class BankCardBindingPresenterFactory_CreatePresenterFactory implements dagger.internal.Factory {
  private final BankCardBindingPresenterFactory module;

  /**
   * Cast to BankCardBindingWebFragment in get and read before viewProvider.
   */
  private final javax.inject.Provider fragmentProvider;

  private final javax.inject.Provider viewProvider;

  public BankCardBindingPresenterFactory_CreatePresenterFactory(BankCardBindingPresenterFactory module,
      javax.inject.Provider fragmentProvider, javax.inject.Provider viewProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewProvider = viewProvider;
  }

  public static BankCardBindingPresenterFactory_CreatePresenterFactory create(BankCardBindingPresenterFactory module,
      javax.inject.Provider fragmentProvider, javax.inject.Provider viewProvider) {
    return new BankCardBindingPresenterFactory_CreatePresenterFactory(module, fragmentProvider, viewProvider);
  }

  public static BankCardBindingPresenter providePresenter(BankCardBindingPresenterFactory module,
      BankCardBindingWebFragment fragment, StringProvider strings) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, strings));
  }

  @Override
  public BankCardBindingPresenter get() {
    // The provider named viewProvider must yield a StringProvider, or the cast throws.
    return providePresenter(module, (BankCardBindingWebFragment) fragmentProvider.get(), (StringProvider) viewProvider.get());
  }
}
