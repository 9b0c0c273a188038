/*
 * Wraps SplashPresenterFactory.create as a raw Dagger Factory. The component hands the module and
 * five untyped providers to create. get pulls one value from each provider, casts it to the type
 * create expects and forwards them through the static provideSplashPresenter. Because the Factory
 * and Provider types are raw, the wiring is matched against create's types only when get runs.
 */
package com.zenberel.delivery.client.ui.splash;

import com.zenberel.delivery.client.model.initialization.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.model.attribution.AttributionRepository;

/**
 * This factory builds a SplashPresenter through SplashPresenterFactory.create, resolving each
 * dependency from its provider on every get() call. It does not cache the result, so each call
 * yields a new presenter unless the module itself reuses one.
 */
public final class SplashPresenterFactory_CreateFactory implements Factory {
  /**
   * Module whose create builds the presenter; it is used on every get.
   */
  private final SplashPresenterFactory module;

  /**
   * Raw provider expected to yield the SplashActivity.
   */
  private final Provider activityProvider;

  /**
   * Raw provider expected to yield the Initializer.
   */
  private final Provider initializationProvider;

  /**
   * Raw provider expected to yield the CountryProviderContract.
   */
  private final Provider countryProvider;

  /**
   * Raw provider expected to yield the AttributionRepository.
   */
  private final Provider attributionProvider;

  /**
   * Raw provider expected to yield the ChatMessengerFacade.
   */
  private final Provider chatProvider;

  /**
   * Only stores the references; no provider is called until get.
   */
  public SplashPresenterFactory_CreateFactory(SplashPresenterFactory module,
      Provider activityProvider, Provider initializationProvider,
      Provider countryProvider, Provider attributionProvider,
      Provider chatProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.initializationProvider = initializationProvider;
    this.countryProvider = countryProvider;
    this.attributionProvider = attributionProvider;
    this.chatProvider = chatProvider;
  }

  /**
   * This is the static entry point used by the component. It is equivalent to the constructor.
   */
  public static SplashPresenterFactory_CreateFactory create(SplashPresenterFactory module, Provider activityProvider,
      Provider initializationProvider, Provider countryProvider,
      Provider attributionProvider, Provider chatProvider) {
    return new SplashPresenterFactory_CreateFactory(module, activityProvider, initializationProvider, countryProvider, attributionProvider, chatProvider);
  }

  /**
   * Takes resolved, typed values, so it can be called without providers, and passes them to create
   * in the same order.
   */
  public static SplashPresenter provideSplashPresenter(SplashPresenterFactory instance,
      SplashActivity activity, Initializer initializer, CountryProviderContract countryProvider,
      AttributionRepository attributionProvider, ChatMessengerFacade chatProvider) {
    // This fails fast with a NullPointerException if the module's create returns null, rather than
    // handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.create(activity, initializer, countryProvider, attributionProvider, chatProvider));
  }

  /**
   * SplashPresenter as the return type is a covariant override of the raw Factory's Object get.
   */
  @Override
  public SplashPresenter get() {
    // The casts assume each provider was wired with the matching type. A miswired provider fails
    // here with a ClassCastException. The argument order must match the create signature.
    return provideSplashPresenter(module, (SplashActivity) activityProvider.get(), (Initializer) initializationProvider.get(), (CountryProviderContract) countryProvider.get(), (AttributionRepository) attributionProvider.get(), (ChatMessengerFacade) chatProvider.get());
  }
}
