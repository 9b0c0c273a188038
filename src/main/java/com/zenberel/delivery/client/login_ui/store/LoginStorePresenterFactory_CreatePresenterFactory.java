/*
 * Makes LoginStorePresenter injectable. The module and four typed providers are captured once by
 * the constructor or create. Each get() then resolves a Cicerone Router, a LoginStoreFactory, a
 * StringProvider and an AuthProviderContract and hands them to provideInstance, which calls the
 * module's createPresenter. Neither this class nor provideInstance keeps the presenter, so sharing
 * one is up to the caller.
 */
package com.zenberel.delivery.client.login_ui.store;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import strings.StringProvider;

/**
 * Supplies a LoginStorePresenter, taking each of its four dependencies from a provider on every
 * get(), so each call can produce a separate presenter.
 */
public final class LoginStorePresenterFactory_CreatePresenterFactory implements Factory<LoginStorePresenter> {
  /**
   * Module whose createPresenter builds the presenter; every get() reuses it.
   */
  private final LoginStorePresenterFactory module;

  /**
   * Despite its name, yields the Cicerone Router, the first createPresenter argument.
   */
  private final Provider<Router> serviceProvider;

  /**
   * Yields the LoginStoreFactory itself, not a built store; createPresenter receives the factory.
   */
  private final Provider<LoginStoreFactory> interactorFactoryProvider;

  /**
   * Yields the StringProvider, the third createPresenter argument.
   */
  private final Provider<StringProvider> dependencyProvider;

  private final Provider<AuthProviderContract> authContractProvider;

  public LoginStorePresenterFactory_CreatePresenterFactory(LoginStorePresenterFactory module,
      Provider<Router> serviceProvider,
      Provider<LoginStoreFactory> interactorFactoryProvider,
      Provider<StringProvider> dependencyProvider,
      Provider<AuthProviderContract> authContractProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.dependencyProvider = dependencyProvider;
    this.authContractProvider = authContractProvider;
  }

  @Override
  public LoginStorePresenter get() {
    // Arguments are passed in the order that createPresenter expects: router, store factory,
    // strings, auth contract.
    return provideInstance(module, serviceProvider.get(), interactorFactoryProvider.get(), dependencyProvider.get(), authContractProvider.get());
  }

  public static LoginStorePresenterFactory_CreatePresenterFactory create(LoginStorePresenterFactory module,
      Provider<Router> serviceProvider,
      Provider<LoginStoreFactory> interactorFactoryProvider,
      Provider<StringProvider> dependencyProvider,
      Provider<AuthProviderContract> authContractProvider) {
    return new LoginStorePresenterFactory_CreatePresenterFactory(module, serviceProvider, interactorFactoryProvider, dependencyProvider, authContractProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the presenter without providers; the
   * module's result goes through Preconditions.checkNotNullFromProvides and is returned.
   */
  public static LoginStorePresenter provideInstance(LoginStorePresenterFactory module,
      Router service, LoginStoreFactory interactorFactory, StringProvider dependency,
      AuthProviderContract authContract) {
    // If createPresenter returns null, checkNotNullFromProvides throws rather than returning it.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(service, interactorFactory, dependency, authContract));
  }
}
