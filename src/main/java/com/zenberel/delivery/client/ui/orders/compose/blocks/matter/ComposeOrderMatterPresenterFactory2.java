package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.PresenterProvider;
import strings.StringProvider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;

/**
 * The factory provider for {@link ComposeOrderMatterPresenter}
 * presenter.
 */
public final class ComposeOrderMatterPresenterFactory2 implements Factory<ComposeOrderMatterPresenter> {
  private final ComposeOrderMatterPresenterFactory module;

  private final PresenterProvider<ComposeOrderForm> formProvider;

  private final PresenterProvider<ComposeOrderInfoProvider> infoProvider;

  private final PresenterProvider<StringProvider> flowProvider;

  public ComposeOrderMatterPresenterFactory2(ComposeOrderMatterPresenterFactory module,
      PresenterProvider<ComposeOrderForm> formProvider,
      PresenterProvider<ComposeOrderInfoProvider> infoProvider,
      PresenterProvider<StringProvider> flowProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.infoProvider = infoProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public ComposeOrderMatterPresenter get() {
    return proxyProvideComposeOrderMatterPresenter(module, this.formProvider.get(), infoProvider.get(), flowProvider.get());
  }

  public static ComposeOrderMatterPresenterFactory2 create(ComposeOrderMatterPresenterFactory module,
      PresenterProvider<ComposeOrderForm> formProvider,
      PresenterProvider<ComposeOrderInfoProvider> infoProvider,
      PresenterProvider<StringProvider> flowProvider) {
    return new ComposeOrderMatterPresenterFactory2(module, formProvider, infoProvider, flowProvider);
  }

  /**
   * Static entry point that skips the providers; Preconditions.e wraps the module result and is
   * the single place the created presenter is passed through before return.
   */
  public static ComposeOrderMatterPresenter proxyProvideComposeOrderMatterPresenter(
      ComposeOrderMatterPresenterFactory instance, ComposeOrderForm form,
      ComposeOrderInfoProvider infoProvider, StringProvider stringProvider) {
    return Preconditions.e(instance.create(form, infoProvider, stringProvider));
  }
}
