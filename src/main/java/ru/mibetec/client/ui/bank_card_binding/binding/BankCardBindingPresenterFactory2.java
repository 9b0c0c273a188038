package ru.mibetec.client.ui.bank_card_binding.binding;

import strings.StringProvider;

/**
 * Builds the web-step presenter from the fragment and strings, both read on each get().
 */
public final class BankCardBindingPresenterFactory2 implements dagger.internal.Factory {
  private final BankCardBindingPresenterFactory module;

  private final inject.PresenterProvider fragmentProvider;

  private final inject.PresenterProvider viewProvider;

  public BankCardBindingPresenterFactory2(BankCardBindingPresenterFactory module,
      inject.PresenterProvider fragmentProvider, inject.PresenterProvider viewProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewProvider = viewProvider;
  }

  public static BankCardBindingPresenterFactory2 create(BankCardBindingPresenterFactory module,
      inject.PresenterProvider fragmentProvider, inject.PresenterProvider viewProvider) {
    return new BankCardBindingPresenterFactory2(module, fragmentProvider, viewProvider);
  }

  public static BankCardBindingPresenter providePresenter(BankCardBindingPresenterFactory module,
      BankCardBindingWebFragment fragment, StringProvider strings) {
    // The module's result passes through Preconditions.e before it is returned.
    return dagger.internal.Preconditions.e(module.createPresenter(fragment, strings));
  }

  @Override
  public BankCardBindingPresenter get() {
    // The provider named viewProvider must yield a StringProvider, or the cast throws.
    return providePresenter(module, (BankCardBindingWebFragment) fragmentProvider.get(), (StringProvider) viewProvider.get());
  }
}
