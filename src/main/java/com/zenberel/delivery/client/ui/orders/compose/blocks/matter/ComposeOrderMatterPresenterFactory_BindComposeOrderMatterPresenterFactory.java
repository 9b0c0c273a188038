/*
 * Dagger factory for the matter block presenter: get() resolves the form, info provider and
 * StringProvider from typed providers, so no casts are needed, and hands them with the module to
 * the static proxy method. That method calls bindComposeOrderMatterPresenter and lets
 * checkNotNullFromProvides throw on a null result. Each get() builds a new presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import strings.StringProvider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;

/**
 * The factory provider for {@link ComposeOrderMatterPresenter}
 * presenter.
 */
public final class ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory implements Factory<ComposeOrderMatterPresenter> {
  /**
   * Its bindComposeOrderMatterPresenter does the construction on every get().
   */
  private final ComposeOrderMatterPresenterFactory module;

  private final Provider<ComposeOrderForm> formProvider;

  /**
   * Supplies the ComposeOrderInfoProvider passed second.
   */
  private final Provider<ComposeOrderInfoProvider> infoProvider;

  /**
   * Supplies the StringProvider passed last.
   */
  private final Provider<StringProvider> flowProvider;

  /**
   * Only stores the providers; none is invoked before get().
   */
  public ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory(ComposeOrderMatterPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<ComposeOrderInfoProvider> infoProvider,
      Provider<StringProvider> flowProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.infoProvider = infoProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public ComposeOrderMatterPresenter get() {
    // Resolves all three providers on each call, in form, info, string order.
    return proxyProvideComposeOrderMatterPresenter(module, this.formProvider.get(), infoProvider.get(), flowProvider.get());
  }

  /**
   * Argument order must match the constructor: form, info, then string provider.
   */
  public static ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory create(ComposeOrderMatterPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<ComposeOrderInfoProvider> infoProvider,
      Provider<StringProvider> flowProvider) {
    return new ComposeOrderMatterPresenterFactory_BindComposeOrderMatterPresenterFactory(module, formProvider, infoProvider, flowProvider);
  }

  /**
   * Static entry point that skips the providers; Preconditions.checkNotNullFromProvides wraps the module result and is
   * the single place the created presenter is passed through before return.
   */
  public static ComposeOrderMatterPresenter proxyProvideComposeOrderMatterPresenter(
      ComposeOrderMatterPresenterFactory instance, ComposeOrderForm form,
      ComposeOrderInfoProvider infoProvider, StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindComposeOrderMatterPresenter(form, infoProvider, stringProvider));
  }
}
