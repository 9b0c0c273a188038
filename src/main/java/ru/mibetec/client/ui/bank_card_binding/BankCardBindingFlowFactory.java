package ru.mibetec.client.ui.bank_card_binding;

import strings.StringProvider;

import ru.mibetec.model.bank_card.BankCardProvider2;

/**
 * Builds the card-binding flow presenter from four providers, all read on each get().
 */
public final class BankCardBindingFlowFactory implements dagger.internal.Factory {
  private final BankCardBindingFlowPresenterFactory module;

  private final inject.PresenterProvider fragmentProvider;

  private final inject.PresenterProvider jsonProvider;

  private final inject.PresenterProvider cardProvider;

  private final inject.PresenterProvider viewProvider;

  public BankCardBindingFlowFactory(BankCardBindingFlowPresenterFactory module,
      inject.PresenterProvider fragmentProvider, inject.PresenterProvider jsonProvider,
      inject.PresenterProvider cardProvider, inject.PresenterProvider viewProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.jsonProvider = jsonProvider;
    this.cardProvider = cardProvider;
    this.viewProvider = viewProvider;
  }

  public static BankCardBindingFlowFactory create(BankCardBindingFlowPresenterFactory module,
      inject.PresenterProvider fragmentProvider, inject.PresenterProvider jsonProvider,
      inject.PresenterProvider cardProvider, inject.PresenterProvider viewProvider) {
    return new BankCardBindingFlowFactory(module, fragmentProvider, jsonProvider, cardProvider, viewProvider);
  }

  public static BankCardBindingFlowPresenter providePresenter(
      BankCardBindingFlowPresenterFactory module, BankCardBindingFlowFragment fragment,
      BankCardBindingApi api, BankCardProvider2 cardProvider, StringProvider strings) {
    // The module's result passes through Preconditions.e before it is returned.
    return dagger.internal.Preconditions.e(module.create(fragment, api, cardProvider, strings));
  }

  @Override
  public BankCardBindingFlowPresenter get() {
    // The provider named jsonProvider must yield a BankCardBindingApi and viewProvider a
    // StringProvider; the casts throw otherwise.
    return providePresenter(module, (BankCardBindingFlowFragment) fragmentProvider.get(), (BankCardBindingApi) jsonProvider.get(), (BankCardProvider2) cardProvider.get(), (StringProvider) viewProvider.get());
  }
}
