/*
 * Supplies a SurveyProviderContract: get() resolves an ApiFactory, an AppDatabase and an
 * AuthProviderContract from three providers and hands them to provideModel. That method builds the
 * result with SurveyProviderFactory.createSurveyProvider and rejects a null through
 * Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.model.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppDatabase;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class SurveyModelFactory implements Factory {
  private final SurveyProviderFactory module;

  private final Provider networkProvider;

  /**
   * Must yield the AppDatabase, not an order object; get() casts it to AppDatabase.
   */
  private final Provider orderProvider;

  private final Provider authProvider;

  public SurveyModelFactory(SurveyProviderFactory module, Provider networkProvider,
      Provider orderProvider, Provider authProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.orderProvider = orderProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SurveyProviderContract get() {
    // Providers are queried in argument order on every call; a wrong type from any of them throws
    // ClassCastException.
    return provideModel(module, (ApiFactory) networkProvider.get(), (AppDatabase) orderProvider.get(), (AuthProviderContract) authProvider.get());
  }

  public static SurveyModelFactory create(SurveyProviderFactory module, Provider networkProvider,
      Provider orderProvider, Provider authProvider) {
    return new SurveyModelFactory(module, networkProvider, orderProvider, authProvider);
  }

  public static SurveyProviderContract provideModel(SurveyProviderFactory module, ApiFactory networkProvider,
      AppDatabase orderProvider, AuthProviderContract authProvider) {
    return Preconditions.checkNotNullFromProvides(module.createSurveyProvider(networkProvider, orderProvider, authProvider));
  }
}
