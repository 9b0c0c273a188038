/*
 * A Dagger-style factory for WhiteLabelSignaturePresenter. The constructor and create store the
 * module and six raw providers. Each get resolves all six, casts them and passes them to
 * newInstance, which calls the module's createPresenter with the same six values. The constructor,
 * create and newInstance all take their arguments in one order, fragment first and SMS
 * notification manager last, and get relies on that order. Nothing is cached, so each get builds a
 * new presenter from dependencies requested again.
 */
package ru.mibetec.client.ui.white_label;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.client.model.white_label.SmsNotificationManager;
import ru.mibetec.client.model.white_label.WhiteLabelConfig;
import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Builds a WhiteLabelSignaturePresenter from six providers; the field names do not match the types
 * they supply, so rely on the casts in get().
 */
public final class WhiteLabelSignaturePresenterFactory_CreatePresenterFactory implements Factory<WhiteLabelSignaturePresenter> {
  private final WhiteLabelSignaturePresenterFactory module;

  /**
   * Must yield a WhiteLabelSignatureFragment.
   */
  private final Provider fragmentProvider;

  /**
   * Must yield a WhiteLabelConfig, which get casts it to.
   */
  private final Provider repositoryProvider;

  /**
   * Must yield a StringProvider.
   */
  private final Provider sessionProvider;

  private final Provider analyticsProvider;

  /**
   * Must yield an AppConfigRepository.
   */
  private final Provider appConfigProvider;

  private final Provider signatureProvider;

  public WhiteLabelSignaturePresenterFactory_CreatePresenterFactory(
      WhiteLabelSignaturePresenterFactory module,
      Provider fragmentProvider,
      Provider repositoryProvider,
      Provider sessionProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider signatureProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.signatureProvider = signatureProvider;
  }

  /**
   * Does the same as calling the constructor: the providers are stored but not yet asked for
   * values.
   */
  public static WhiteLabelSignaturePresenterFactory_CreatePresenterFactory create(
      WhiteLabelSignaturePresenterFactory module, Provider fragmentProvider,
      Provider repositoryProvider, Provider sessionProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider signatureProvider) {
    return new WhiteLabelSignaturePresenterFactory_CreatePresenterFactory(module, fragmentProvider, repositoryProvider, sessionProvider, analyticsProvider, appConfigProvider, signatureProvider);
  }

  /**
   * Takes values that are already resolved, so it can build a presenter without providers. The
   * parameter names follow the provider fields rather than the types.
   */
  public static WhiteLabelSignaturePresenter newInstance(WhiteLabelSignaturePresenterFactory instance,
      WhiteLabelSignatureFragment fragment, WhiteLabelConfig repository,
      StringProvider sessionSource, CurrencyFormatProvider analyticsSource,
      AppConfigRepository appConfigSource, SmsNotificationManager signatureSource) {
    // Arguments are passed in the same order as the parameters; a null from createPresenter
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, repository, sessionSource, analyticsSource, appConfigSource, signatureSource));
  }

  @Override
  public WhiteLabelSignaturePresenter get() {
    // analyticsProvider yields a CurrencyFormatProvider and signatureProvider an
    // SmsNotificationManager; swapping the order breaks the casts.
    return newInstance(module, (WhiteLabelSignatureFragment) fragmentProvider.get(), (WhiteLabelConfig) repositoryProvider.get(), (StringProvider) sessionProvider.get(), (CurrencyFormatProvider) analyticsProvider.get(), (AppConfigRepository) appConfigProvider.get(), (SmsNotificationManager) signatureProvider.get());
  }
}
