/*
 * Makes ClientNotificationSettingsPresenter injectable. The module and four typed providers are
 * fixed by the constructor or create. get() resolves a WhiteLabelConfig, an AppConfigRepository, a
 * StringProvider and a CurrencyFormatProvider, and the static
 * provideClientNotificationSettingsPresenter hands them to the module's createPresenter and checks
 * the result for null. No presenter is cached, so each get() asks the module again.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import currency.input.CurrencyFormatProvider;

import javax.inject.Provider;

import ru.mibetec.client.model.white_label.WhiteLabelConfig;
import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

/**
 * Builds a ClientNotificationSettingsPresenter from four provided dependencies through the
 * module's createPresenter.
 */
public final class ClientNotificationSettingsPresenterFactory_CreatePresenterFactory implements Factory<ClientNotificationSettingsPresenter> {
  /**
   * Module that owns createPresenter; the same instance serves every get().
   */
  private final ClientNotificationSettingsPresenterFactory module;

  /**
   * Yields the WhiteLabelConfig, the first createPresenter argument.
   */
  private final Provider<WhiteLabelConfig> whiteLabelConfigProvider;

  /**
   * Yields the AppConfigRepository, the second argument.
   */
  private final Provider<AppConfigRepository> appConfigProvider;

  /**
   * Despite its name, yields the StringProvider, the third argument.
   */
  private final Provider<StringProvider> analyticsProvider;

  /**
   * Named as a settings provider but typed as CurrencyFormatProvider; the type is what
   * createPresenter receives.
   */
  private final Provider<CurrencyFormatProvider> clientSettingsProvider;

  /**
   * Stores references only; a null provider fails with NullPointerException on the first get().
   */
  public ClientNotificationSettingsPresenterFactory_CreatePresenterFactory(
      ClientNotificationSettingsPresenterFactory module,
      Provider<WhiteLabelConfig> whiteLabelConfigProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<CurrencyFormatProvider> clientSettingsProvider) {
    this.module = module;
    this.whiteLabelConfigProvider = whiteLabelConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientSettingsProvider = clientSettingsProvider;
  }

  @Override
  public ClientNotificationSettingsPresenter get() {
    // Providers are read on every get(), in declaration order, matching the createPresenter
    // parameter order.
    return provideClientNotificationSettingsPresenter(module, whiteLabelConfigProvider.get(), appConfigProvider.get(), analyticsProvider.get(), clientSettingsProvider.get());
  }

  /**
   * Same as the constructor; no provider is read until get().
   */
  public static ClientNotificationSettingsPresenterFactory_CreatePresenterFactory create(
      ClientNotificationSettingsPresenterFactory module,
      Provider<WhiteLabelConfig> whiteLabelConfigProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<CurrencyFormatProvider> clientSettingsProvider) {
    return new ClientNotificationSettingsPresenterFactory_CreatePresenterFactory(module, whiteLabelConfigProvider, appConfigProvider, analyticsProvider, clientSettingsProvider);
  }

  /**
   * Callable directly with resolved values; a null from createPresenter makes
   * checkNotNullFromProvides throw rather than return null.
   */
  public static ClientNotificationSettingsPresenter provideClientNotificationSettingsPresenter(
      ClientNotificationSettingsPresenterFactory instance, WhiteLabelConfig whiteLabelConfig,
      AppConfigRepository appConfigProvider, StringProvider analyticsProvider,
      CurrencyFormatProvider clientSettingsProvider) {
    // Argument order must match createPresenter exactly; two of these are interface types a swap
    // would not always catch at compile time.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(whiteLabelConfig, appConfigProvider, analyticsProvider, clientSettingsProvider));
  }
}
