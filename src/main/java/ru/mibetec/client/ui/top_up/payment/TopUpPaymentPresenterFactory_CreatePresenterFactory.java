/*
 * A Dagger-style factory for TopUpPaymentPresenter. The constructor and create only store the
 * module and three raw providers. get resolves them, casts each to its type and hands them to
 * newInstance, which calls the module's createPresenter. Nothing is resolved before get, so a
 * wrong binding shows up only when a presenter is first requested.
 */
package ru.mibetec.client.ui.top_up.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Creates a new TopUpPaymentPresenter on each get(), passing the module the app config, fragment
 * and string provider in that order.
 */
public final class TopUpPaymentPresenterFactory_CreatePresenterFactory implements Factory<TopUpPaymentPresenter> {
  private final TopUpPaymentPresenterFactory module;

  /**
   * Must yield an AppConfigRepository, which get casts it to.
   */
  private final Provider appConfigProvider;

  /**
   * Must yield a TopUpWebPaymentFragment.
   */
  private final Provider fragmentProvider;

  /**
   * Despite its name, this must yield a StringProvider.
   */
  private final Provider sessionProvider;

  public TopUpPaymentPresenterFactory_CreatePresenterFactory(
      TopUpPaymentPresenterFactory module,
      Provider appConfigProvider,
      Provider fragmentProvider,
      Provider sessionProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.fragmentProvider = fragmentProvider;
    this.sessionProvider = sessionProvider;
  }

  public static TopUpPaymentPresenterFactory_CreatePresenterFactory create(TopUpPaymentPresenterFactory module,
      Provider appConfigProvider, Provider fragmentProvider,
      Provider sessionProvider) {
    return new TopUpPaymentPresenterFactory_CreatePresenterFactory(module, appConfigProvider, fragmentProvider, sessionProvider);
  }

  /**
   * Takes values that are already resolved, so it can build a presenter without any providers.
   */
  public static TopUpPaymentPresenter newInstance(TopUpPaymentPresenterFactory instance,
      AppConfigRepository appConfig, TopUpWebPaymentFragment fragment,
      StringProvider sessionSource) {
    // A null result from createPresenter raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(appConfig, fragment, sessionSource));
  }

  @Override
  public TopUpPaymentPresenter get() {
    // The argument order must match createPresenter(appConfig, fragment, sessionSource); the casts
    // fail if a provider yields another type.
    return newInstance(module, (AppConfigRepository) appConfigProvider.get(), (TopUpWebPaymentFragment) fragmentProvider.get(), (StringProvider) sessionProvider.get());
  }
}
