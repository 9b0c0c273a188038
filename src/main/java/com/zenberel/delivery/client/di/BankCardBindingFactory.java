package com.zenberel.delivery.client.di;

import dagger.internal.Preconditions;

import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi;

public final class BankCardBindingFactory implements dagger.internal.Factory {
  private final UiModule component;

  public BankCardBindingFactory(UiModule component) {
    this.component = component;
  }

  public static BankCardBindingApi provideBankCardBinding(UiModule component) {
    // The result of the UiModule method is returned as BankCardBindingApi, so that method must
    // return a compatible type.
    return Preconditions.checkNotNullFromProvides(component.provideBankCardBindingPresenter());
  }

  public static BankCardBindingFactory create(UiModule component) {
    return new BankCardBindingFactory(component);
  }

  @Override
  public BankCardBindingApi get() {
    return provideBankCardBinding(component);
  }
}
