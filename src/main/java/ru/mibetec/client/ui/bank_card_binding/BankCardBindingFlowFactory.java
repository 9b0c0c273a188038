/*
 * Builds a BankCardBindingFlowPresenter. get() pulls four values from its providers and casts them
 * to fragment, BankCardBindingApi, BankCardProviderContract and StringProvider. It passes them
 * with the module to providePresenter, which calls the module's create method.
 */
package ru.mibetec.client.ui.bank_card_binding;

import strings.StringProvider;

import ru.mibetec.model.bank_card.BankCardProviderContract;

public final class BankCardBindingFlowFactory implements dagger.internal.Factory {
  private final BankCardBindingFlowPresenterFactory module;

  private final javax.inject.Provider fragmentProvider;

  /**
   * Its value is cast to BankCardBindingApi in get().
   */
  private final javax.inject.Provider jsonProvider;

  /**
   * Its value is cast to BankCardProviderContract in get().
   */
  private final javax.inject.Provider cardProvider;

  /**
   * Its value is cast to StringProvider and passed as the strings argument.
   */
  private final javax.inject.Provider viewProvider;

  public BankCardBindingFlowFactory(BankCardBindingFlowPresenterFactory module,
      javax.inject.Provider fragmentProvider, javax.inject.Provider jsonProvider,
      javax.inject.Provider cardProvider, javax.inject.Provider viewProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.jsonProvider = jsonProvider;
    this.cardProvider = cardProvider;
    this.viewProvider = viewProvider;
  }

  public static BankCardBindingFlowFactory create(BankCardBindingFlowPresenterFactory module,
      javax.inject.Provider fragmentProvider, javax.inject.Provider jsonProvider,
      javax.inject.Provider cardProvider, javax.inject.Provider viewProvider) {
    return new BankCardBindingFlowFactory(module, fragmentProvider, jsonProvider, cardProvider, viewProvider);
  }

  public static BankCardBindingFlowPresenter providePresenter(
      BankCardBindingFlowPresenterFactory module, BankCardBindingFlowFragment fragment,
      BankCardBindingApi api, BankCardProviderContract cardProvider, StringProvider strings) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.create(fragment, api, cardProvider, strings));
  }

  /**
   * Each call reads all four providers afresh, left to right, and calls the module again, so
   * nothing is cached. A provider of the wrong type makes its cast throw ClassCastException.
   */
  @Override
  public BankCardBindingFlowPresenter get() {
    return providePresenter(module, (BankCardBindingFlowFragment) fragmentProvider.get(), (BankCardBindingApi) jsonProvider.get(), (BankCardProviderContract) cardProvider.get(), (StringProvider) viewProvider.get());
  }
}
