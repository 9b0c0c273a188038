/*
 * get reads four untyped providers and casts their values to Context, ApiFactory,
 * AppReportPresenterModule and Clock. It then hands them, with the module, to provideTranslations,
 * which calls TranslationsModule.provide and rejects a null result. Nothing is cached, so unless
 * the binding is scoped, each get builds a new Translations and parses the preload date again.
 */
package ru.mibetec.base.translations;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

import time.Clock;

/**
 * Dagger factory that builds Translations from context, network, database and clock.
 */
public final class TranslationsModule_ProvideFactory implements Factory<Translations> {
  private final TranslationsModule module;

  private final Provider contextProvider;

  private final Provider networkProvider;

  /**
   * Despite its name, get casts this provider's value to AppReportPresenterModule.
   */
  private final Provider languageProvider;

  /**
   * Despite its name, get casts this provider's value to Clock.
   */
  private final Provider settingsProvider;

  /**
   * The providers must be passed in the order context, network, language, settings. Swapping two
   * of them compiles, but get then fails with ClassCastException.
   */
  public TranslationsModule_ProvideFactory(TranslationsModule module,
      Provider contextProvider,
      Provider networkProvider, Provider languageProvider,
      Provider settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.languageProvider = languageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Translations get() {
    // The field names do not match the types: the language provider must supply AppDatabase and
    // the settings provider a Clock; keep the bindings in this order.
    return provideTranslations(
        module,
        (Context) contextProvider.get(),
        (ApiFactory) networkProvider.get(),
        (AppReportPresenterModule) languageProvider.get(),
        (Clock) settingsProvider.get());
  }

  public static TranslationsModule_ProvideFactory create(TranslationsModule module,
      Provider contextProvider,
      Provider networkProvider, Provider languageProvider,
      Provider settingsProvider) {
    // Equivalent to the constructor, argument for argument.
    return new TranslationsModule_ProvideFactory(
        module,
        contextProvider,
        networkProvider,
        languageProvider,
        settingsProvider);
  }

  /**
   * Static entry point; the module result must be non-null or a NullPointerException is thrown.
   */
  public static Translations provideTranslations(TranslationsModule module,
      Context context, ApiFactory apiFactory, AppReportPresenterModule appDatabase,
      Clock clock) {
    return Preconditions.checkNotNullFromProvides(
        module.provide(context, apiFactory, appDatabase, clock));
  }
}
