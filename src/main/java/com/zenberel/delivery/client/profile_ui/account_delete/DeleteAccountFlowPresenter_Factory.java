/*
 * Dagger factory for DeleteAccountFlowPresenter. get() takes a DeleteAccountFlowFragment, an
 * AccountDeleteService, a StringProvider and an AuthProviderContract from four raw providers and
 * casts them. It passes them, with the module, to providePresenter. Every get() call queries all
 * four providers and the module anew, and no instance is cached here.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import strings.StringProvider;

public final class DeleteAccountFlowPresenter_Factory implements Factory {
  private final DeleteAccountFlowPresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider viewStateProvider;

  private final Provider authProvider;

  private final Provider contractProvider;

  public DeleteAccountFlowPresenter_Factory(DeleteAccountFlowPresenterFactory module, Provider fragmentProvider, Provider viewStateProvider, Provider authProvider, Provider contractProvider)
  {
    // The module and providers are stored unchecked. A null one surfaces as NullPointerException
    // only when get() runs.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewStateProvider = viewStateProvider;
    this.authProvider = authProvider;
    this.contractProvider = contractProvider;
  }

  @Override
  public DeleteAccountFlowPresenter get()
  {
    // viewStateProvider feeds the AccountDeleteService slot and authProvider feeds the
    // StringProvider slot. A binding of another type throws ClassCastException at these casts.
    return providePresenter(this.module, (DeleteAccountFlowFragment)this.fragmentProvider.get(), (AccountDeleteService)this.viewStateProvider.get(), (StringProvider)this.authProvider.get(), (AuthProviderContract)this.contractProvider.get());
  }

  public static DeleteAccountFlowPresenter_Factory create(DeleteAccountFlowPresenterFactory module, Provider fragmentProvider, Provider viewStateProvider, Provider authProvider, Provider contractProvider)
  {
    return new DeleteAccountFlowPresenter_Factory(module, fragmentProvider, viewStateProvider, authProvider, contractProvider);
  }

  /**
   * The module does the construction. Its result goes through Preconditions.checkNotNullFromProvides before being
   * returned.
   */
  public static DeleteAccountFlowPresenter providePresenter(DeleteAccountFlowPresenterFactory module, DeleteAccountFlowFragment fragment, AccountDeleteService accountDeleteService, StringProvider stringProvider, AuthProviderContract contract)
  {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, accountDeleteService, stringProvider, contract));
  }
}
