/*
 * Produces TopUpBalanceFlowPresenter instances from a TopUpBalanceFlowPresenterFactory module plus
 * fragment, router, app config and auth providers. The constructor and create just record
 * references, and get() resolves and casts the four providers. provideTopUpBalanceFlowPresenter
 * then forwards them to createPresenter and throws if it returns null.
 */
package ru.mibetec.client.ui.top_up;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Dagger factory that builds the flow presenter from the module and four providers. Each get()
 * call asks every provider again, so nothing is cached here.
 */
public final class TopUpBalanceFlowPresenterFactory_CreatePresenterFactory
    implements Factory<TopUpBalanceFlowPresenter> {
  /**
   * Never null-checked when stored, so a null module surfaces as NullPointerException at the first
   * get().
   */
  private final TopUpBalanceFlowPresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Yields the TopUpRouter that get() passes second, after the fragment, matching the parameter
   * order of createPresenter.
   */
  private final Provider routerProvider;

  private final Provider appConfigProvider;

  /**
   * Resolved last, after the app config, because Java evaluates the arguments in get() from left
   * to right.
   */
  private final Provider authContractProvider;

  /**
   * The constructor only stores references. Providers are not called until get().
   */
  public TopUpBalanceFlowPresenterFactory_CreatePresenterFactory(
      TopUpBalanceFlowPresenterFactory module, Provider fragmentProvider,
      Provider routerProvider, Provider appConfigProvider,
      Provider authContractProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.appConfigProvider = appConfigProvider;
    this.authContractProvider = authContractProvider;
  }

  /**
   * Static entry point that generated component code uses in place of the constructor. It takes
   * the same arguments in the same order.
   */
  public static TopUpBalanceFlowPresenterFactory_CreatePresenterFactory create(
      TopUpBalanceFlowPresenterFactory module, Provider fragmentProvider,
      Provider routerProvider, Provider appConfigProvider,
      Provider authContractProvider) {
    // Performs no validation, so null providers are accepted here and fail only when get() calls
    // them.
    return new TopUpBalanceFlowPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider, appConfigProvider, authContractProvider);
  }

  /**
   * Also callable without a factory instance. The module's createPresenter result is passed
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static TopUpBalanceFlowPresenter provideTopUpBalanceFlowPresenter(
      TopUpBalanceFlowPresenterFactory module, TopUpBalanceFlowFragment fragment,
      TopUpRouter router, AppConfigRepository appConfig, AuthProviderContract authContract) {
    // Runs createPresenter first and returns only a non-null result; a null one becomes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, router, appConfig, authContract));
  }

  @Override
  public TopUpBalanceFlowPresenter get() {
    // The casts must match what each provider yields. A provider bound to the wrong type fails
    // here with ClassCastException, not at compile time.
    return provideTopUpBalanceFlowPresenter(module, (TopUpBalanceFlowFragment) fragmentProvider.get(),
        (TopUpRouter) routerProvider.get(), (AppConfigRepository) appConfigProvider.get(),
        (AuthProviderContract) authContractProvider.get());
  }
}
