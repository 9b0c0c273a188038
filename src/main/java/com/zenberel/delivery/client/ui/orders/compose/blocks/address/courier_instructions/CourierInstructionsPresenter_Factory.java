/*
 * Builds a CourierInstructionsPresenter on each get(). It pulls one value from each of six stored
 * providers, casts each to the module's parameter type and passes them through the static provide
 * method, which refuses a null result. The constructor and create() only store the module and
 * providers, so nothing is resolved until get(). Nothing is cached here, so every get() asks the
 * module again with freshly fetched values.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

/**
 * Obtains the Presenter from the presenter module.
 */
@SuppressWarnings("all")
public final class CourierInstructionsPresenter_Factory implements Factory<CourierInstructionsPresenter> {
  private final CourierInstructionsPresenterFactory presenterModule;

  /**
   * Raw provider whose value is cast to StringProvider, the first createPresenter argument.
   */
  private final Provider interactorProvider;

  private final Provider fragmentProvider;

  private final Provider errorHandlerProvider;

  private final Provider appConfigProvider;

  private final Provider authProvider;

  /**
   * Its value is cast to CurrencyFormatProvider, the last createPresenter argument.
   */
  private final Provider routerProvider;

  public CourierInstructionsPresenter_Factory(
      CourierInstructionsPresenterFactory presenterModule,
      Provider interactorProvider,
      Provider fragmentProvider,
      Provider errorHandlerProvider,
      Provider appConfigProvider,
      Provider authProvider,
      Provider routerProvider) {
    this.presenterModule = presenterModule;
    this.interactorProvider = interactorProvider;
    this.fragmentProvider = fragmentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appConfigProvider = appConfigProvider;
    this.authProvider = authProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Forwards all arguments to the module unchanged, in the module's own parameter order, and
   * passes its result through Preconditions.checkNotNullFromProvides.
   */
  public static CourierInstructionsPresenter provideCourierInstructionsPresenter(
      CourierInstructionsPresenterFactory instance,
      StringProvider stringProvider,
      CourierInstructionsFragment courierInstructionsFragment,
      GlobalApiErrorHandlerContract errorHandler,
      AppConfigRepository appConfigRepository,
      AuthProviderContract authProvider,
      CurrencyFormatProvider formatProvider) {
    // If createPresenter returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(stringProvider, courierInstructionsFragment, errorHandler, appConfigRepository, authProvider, formatProvider));
  }

  /**
   * Same as calling the constructor; the providers are stored without being called.
   */
  public static CourierInstructionsPresenter_Factory create(
      CourierInstructionsPresenterFactory presenterModule,
      Provider interactorProvider,
      Provider fragmentProvider,
      Provider errorHandlerProvider,
      Provider appConfigProvider,
      Provider authProvider,
      Provider routerProvider) {
    return new CourierInstructionsPresenter_Factory(presenterModule, interactorProvider, fragmentProvider, errorHandlerProvider, appConfigProvider, authProvider, routerProvider);
  }

  @Override
  public CourierInstructionsPresenter get() {
    // The casts follow argument position, not field names, and a provider yielding another type
    // fails here with ClassCastException; each call fetches from all six providers again.
    return provideCourierInstructionsPresenter(presenterModule, (StringProvider) interactorProvider.get(), (CourierInstructionsFragment) fragmentProvider.get(), (GlobalApiErrorHandlerContract) errorHandlerProvider.get(), (AppConfigRepository) appConfigProvider.get(), (AuthProviderContract) authProvider.get(), (CurrencyFormatProvider) routerProvider.get());
  }
}
