/*
 * Resolves the fragment, strings, order service and currency formatter from four untyped providers
 * and passes them with the module to createPresenter, whose non-null result it returns. create and
 * the constructor only store the providers. The work happens in get, through the static
 * provideInstance, which also accepts values that are already resolved.
 */
package ru.mibetec.client.ui.cancel_order;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.model.order.OrderService;

/**
 * Dagger factory for the cancel presenter; all four dependencies are fetched on every get, so each
 * call builds a new presenter.
 */
public final class OrderCancelPresenterFactory_CreatePresenterFactory implements Factory {

  /**
   * The module that builds the presenter; this factory adds only provider lookup and the null
   * check.
   */
  private final OrderCancelPresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Despite its name, this provider must yield the StringProvider. modelProvider yields the
   * OrderService and settingsProvider the CurrencyFormatProvider, as the casts in get require.
   */
  private final Provider dependencyProvider;

  private final Provider modelProvider;

  private final Provider settingsProvider;

  /**
   * Providers are stored as given. All of them are untyped, so a wiring error does not show until
   * get runs.
   */
  public OrderCancelPresenterFactory_CreatePresenterFactory(OrderCancelPresenterFactory module, Provider fragmentProvider, Provider dependencyProvider, Provider modelProvider, Provider settingsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dependencyProvider = dependencyProvider;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OrderCancelPresenterFactory_CreatePresenterFactory create(
      OrderCancelPresenterFactory module, Provider fragmentProvider, Provider dependencyProvider, Provider modelProvider,
      Provider settingsProvider) {
    return new OrderCancelPresenterFactory_CreatePresenterFactory(module, fragmentProvider, dependencyProvider, modelProvider, settingsProvider);
  }

  public static OrderCancelPresenter provideInstance(
      OrderCancelPresenterFactory module, OrderCancelFragment fragment, StringProvider dependency,
      OrderService model, CurrencyFormatProvider settings) {
    // Fails fast if the module returns null instead of handing out a null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, dependency, model, settings));
  }

  @Override
  public OrderCancelPresenter get() {
    // Cast order must match the provideInstance parameters; swapping two providers of different
    // types only fails at runtime.
    return provideInstance(module, (OrderCancelFragment) fragmentProvider.get(), (StringProvider) dependencyProvider.get(), (OrderService) modelProvider.get(), (CurrencyFormatProvider) settingsProvider.get());
  }
}
