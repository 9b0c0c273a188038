/*
 * Exposes the presenter that UiModule.provideAccountDeletePresenter returns as an
 * AccountDeleteService binding. The one UiModule is fixed at construction, and get forwards to the
 * static provideAccountDelete.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteService;

import dagger.internal.Preconditions;

public final class AccountDeleteFactory implements dagger.internal.Factory {
  private final UiModule component;

  public AccountDeleteFactory(UiModule component) {
    this.component = component;
  }

  public static AccountDeleteFactory create(UiModule component) {
    return new AccountDeleteFactory(component);
  }

  public static AccountDeleteService provideAccountDelete(UiModule component) {
    // The presenter from UiModule is exposed under the AccountDeleteService type; a mismatch fails
    // to compile.
    return Preconditions.checkNotNullFromProvides(component.provideAccountDeletePresenter());
  }

  /**
   * get stores nothing, so whether callers share one instance depends only on UiModule.
   */
  @Override
  public AccountDeleteService get() {
    return provideAccountDelete(component);
  }
}
