/*
 * Makes EmailPromptPresenter injectable. The module and three typed providers are fixed once by
 * the constructor or create. get() resolves a StringProvider, the EmailPromptFragment and a
 * Cicerone Router, and provideInstance passes the three to the module's createPresenter in that
 * order.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Supplies an EmailPromptPresenter by pulling each dependency from its provider at call time, so
 * every get() builds a new presenter from whatever the providers return then.
 */
public final class EmailPromptPresenterFactory_CreatePresenterFactory implements Factory<EmailPromptPresenter> {
  private final EmailPromptPresenterFactory module;

  /**
   * Despite its name, yields the StringProvider, which is the first createPresenter argument.
   */
  private final Provider<StringProvider> serviceProvider;

  private final Provider<EmailPromptFragment> viewProvider;

  /**
   * Despite its name, yields the Cicerone Router, which is passed last.
   */
  private final Provider<Router> paramsProvider;

  public EmailPromptPresenterFactory_CreatePresenterFactory(EmailPromptPresenterFactory module,
      Provider<StringProvider> serviceProvider,
      Provider<EmailPromptFragment> viewProvider,
      Provider<Router> paramsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public EmailPromptPresenter get() {
    return provideInstance(module, serviceProvider.get(), viewProvider.get(), paramsProvider.get());
  }

  public static EmailPromptPresenterFactory_CreatePresenterFactory create(EmailPromptPresenterFactory module,
      Provider<StringProvider> serviceProvider,
      Provider<EmailPromptFragment> viewProvider,
      Provider<Router> paramsProvider) {
    return new EmailPromptPresenterFactory_CreatePresenterFactory(module, serviceProvider, viewProvider, paramsProvider);
  }

  /**
   * The presenter itself comes from the module; its result is passed through Preconditions.checkNotNullFromProvides and
   * then returned.
   */
  public static EmailPromptPresenter provideInstance(EmailPromptPresenterFactory module,
      StringProvider serviceDependency, EmailPromptFragment view, Router params) {
    // If createPresenter returns null, checkNotNullFromProvides throws, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(serviceDependency, view, params));
  }
}
