/*
 * Builds a ComposeOrderTransportAndWeightPresenter for Dagger. get() pulls a fresh value from each
 * of the four Providers and passes them, with the stored module, to the static provide method,
 * which calls the module's createPresenter. Nothing is cached here, so each get() call runs
 * createPresenter again. The module and Provider fields are fixed at construction and are the only
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.tariff_details.SyveViaStore;
import strings.StringProvider;

public final class ComposeOrderTransportAndWeightPresenter_Factory
    implements Factory<ComposeOrderTransportAndWeightPresenter> {
  /**
   * Module whose createPresenter does the actual construction; this class only gathers its
   * arguments.
   */
  private final ComposeOrderTransportAndWeightPresenterFactory module;

  private final Provider<ComposeOrderForm> formProvider;

  private final Provider<StringProvider> coordinatorProvider;

  private final Provider<ComposeOrderTransportAndWeightFragment> fragmentProvider;

  private final Provider<SyveViaStore> syveViaProvider;

  public ComposeOrderTransportAndWeightPresenter_Factory(
      ComposeOrderTransportAndWeightPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<StringProvider> coordinatorProvider,
      Provider<ComposeOrderTransportAndWeightFragment> fragmentProvider,
      Provider<SyveViaStore> syveViaProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.fragmentProvider = fragmentProvider;
    this.syveViaProvider = syveViaProvider;
  }

  @Override
  public ComposeOrderTransportAndWeightPresenter get() {
    // Providers are read in argument order (form, strings, fragment, store) every time get() runs,
    // so unscoped providers may yield different instances for each presenter.
    return provideComposeOrderTransportAndWeightPresenter(
        module,
        formProvider.get(),
        coordinatorProvider.get(),
        fragmentProvider.get(),
        syveViaProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the references and reads none
   * of the Providers yet.
   */
  public static ComposeOrderTransportAndWeightPresenter_Factory create(
      ComposeOrderTransportAndWeightPresenterFactory module,
      Provider<ComposeOrderForm> formProvider,
      Provider<StringProvider> coordinatorProvider,
      Provider<ComposeOrderTransportAndWeightFragment> fragmentProvider,
      Provider<SyveViaStore> syveViaProvider) {
    return new ComposeOrderTransportAndWeightPresenter_Factory(
        module, formProvider, coordinatorProvider, fragmentProvider, syveViaProvider);
  }

  public static ComposeOrderTransportAndWeightPresenter
      provideComposeOrderTransportAndWeightPresenter(
          ComposeOrderTransportAndWeightPresenterFactory instance,
          ComposeOrderForm form,
          StringProvider strings,
          ComposeOrderTransportAndWeightFragment composeOrderTransportAndWeightFragment,
          SyveViaStore syveViaStore) {
    // Passes createPresenter's result through Preconditions.checkNotNullFromProvides, so get() never hands out the raw
    // return without that check.
    return Preconditions.checkNotNullFromProvides(
        instance.createPresenter(
            form, strings, composeOrderTransportAndWeightFragment, syveViaStore));
  }
}
