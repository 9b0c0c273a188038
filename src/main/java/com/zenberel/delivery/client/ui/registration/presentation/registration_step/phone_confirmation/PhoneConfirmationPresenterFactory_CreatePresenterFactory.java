/*
 * Wraps the module's createPresenter as a Dagger Factory for the phone confirmation presenter. The
 * component passes the module and six providers to create, which only calls the constructor, so
 * nothing is resolved until get runs. get then pulls one value from each provider and hands them
 * to the static provideInstance. provideInstance calls the module and checks the result for null.
 * It is public, so the same construction can be run with values already in hand.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import dagger.internal.Factory;

import phone.PhoneFormatUtils;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.OtpRetriever;
import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

/**
 * Builds the phone confirmation presenter from seven providers; each get() call resolves every
 * provider again, so a new presenter is made every time.
 */
public final class PhoneConfirmationPresenterFactory_CreatePresenterFactory implements Factory<PhoneConfirmationPresenter> {
  /**
   * Module whose createPresenter does the actual construction; the same instance is used on every
   * get.
   */
  private final PhoneConfirmationPresenterFactory module;

  /**
   * Supplies the PhoneConfirmationFragment, passed first to createPresenter.
   */
  private final javax.inject.Provider<PhoneConfirmationFragment> fragmentProvider;

  /**
   * Despite the field name, this provider supplies the StringProvider, which is passed to the
   * presenter as its second argument.
   */
  private final javax.inject.Provider<StringProvider> routerProvider;

  /**
   * Supplies the AuthProviderContract, the third argument of createPresenter.
   */
  private final javax.inject.Provider<AuthProviderContract> contractProvider;

  /**
   * Supplies the OtpRetriever, passed fourth to createPresenter.
   */
  private final javax.inject.Provider<OtpRetriever> authModelProvider;

  /**
   * Supplies PhoneFormatUtils, not settings; the argument order in get() is what links each
   * provider to its parameter.
   */
  private final javax.inject.Provider<PhoneFormatUtils> settingsProvider;

  /**
   * Supplies the AppConfigRepository, the last argument of createPresenter.
   */
  private final javax.inject.Provider<AppConfigRepository> appConfigProvider;

  /**
   * Only stores the references and calls no provider, so the values are fetched later, once per
   * get.
   */
  public PhoneConfirmationPresenterFactory_CreatePresenterFactory(PhoneConfirmationPresenterFactory module,
      javax.inject.Provider<PhoneConfirmationFragment> fragmentProvider,
      javax.inject.Provider<StringProvider> routerProvider,
      javax.inject.Provider<AuthProviderContract> contractProvider,
      javax.inject.Provider<OtpRetriever> authModelProvider,
      javax.inject.Provider<PhoneFormatUtils> settingsProvider,
      javax.inject.Provider<AppConfigRepository> appConfigProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.contractProvider = contractProvider;
    this.authModelProvider = authModelProvider;
    this.settingsProvider = settingsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor, which it calls directly.
   */
  public static PhoneConfirmationPresenterFactory_CreatePresenterFactory create(PhoneConfirmationPresenterFactory module,
      javax.inject.Provider<PhoneConfirmationFragment> fragmentProvider,
      javax.inject.Provider<StringProvider> routerProvider,
      javax.inject.Provider<AuthProviderContract> contractProvider,
      javax.inject.Provider<OtpRetriever> authModelProvider,
      javax.inject.Provider<PhoneFormatUtils> settingsProvider,
      javax.inject.Provider<AppConfigRepository> appConfigProvider) {
    return new PhoneConfirmationPresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider, contractProvider, authModelProvider, settingsProvider, appConfigProvider);
  }

  /**
   * Takes values that are already resolved rather than providers, so it does no lookup itself and
   * only forwards them in the same order.
   */
  public static PhoneConfirmationPresenter provideInstance(PhoneConfirmationPresenterFactory module,
      PhoneConfirmationFragment fragment, StringProvider stringProvider,
      AuthProviderContract authProviderContract, OtpRetriever otpRetriever,
      PhoneFormatUtils phoneFormatUtils, AppConfigRepository appConfigRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned; changing createPresenter's
    // parameter order means changing this call and get() together.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider, authProviderContract, otpRetriever, phoneFormatUtils, appConfigRepository));
  }

  @Override
  public PhoneConfirmationPresenter get() {
    // Providers are resolved in constructor order, which must match the parameter order of
    // provideInstance.
    return provideInstance(module, fragmentProvider.get(), routerProvider.get(), contractProvider.get(), authModelProvider.get(), settingsProvider.get(), appConfigProvider.get());
  }
}
