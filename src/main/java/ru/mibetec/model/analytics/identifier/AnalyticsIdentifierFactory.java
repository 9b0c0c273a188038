/*
 * Dagger factory that supplies an AnalyticsIdentifierService: get reads an ApiFactory and a
 * Context from its two providers, casts them, and passes them to the static provideIdentifier.
 * That method asks the module's createProvider for the service and lets checkNotNullFromProvides
 * reject a null result.
 */
package ru.mibetec.model.analytics.identifier;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class AnalyticsIdentifierFactory implements dagger.internal.Factory<AnalyticsIdentifierService> {
  private final IdentifierModule module;

  private final Provider networkProvider;

  private final Provider contextProvider;

  public AnalyticsIdentifierFactory(IdentifierModule module,
      Provider networkProvider, Provider contextProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsIdentifierService get() {
    // The network provider must yield an ApiFactory and the context provider a Context, or the
    // matching cast throws ClassCastException; no result is cached, so each call builds afresh
    // through the module.
    return provideIdentifier(module, (ApiFactory) networkProvider.get(), (Context) contextProvider.get());
  }

  public static AnalyticsIdentifierFactory create(IdentifierModule module,
      Provider networkProvider, Provider contextProvider) {
    return new AnalyticsIdentifierFactory(module, networkProvider, contextProvider);
  }

  public static AnalyticsIdentifierService provideIdentifier(IdentifierModule instance,
      ApiFactory network, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createProvider(network, context));
  }
}
