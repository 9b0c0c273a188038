/*
 * Produces a DetailOrderIntentFactory from a FirebaseConfigProviderContract by calling
 * AppModule.INSTANCE.provideRemoteConfig. The contract comes from the provider passed at
 * construction, named presenterProvider there, and is resolved anew on each get(). A null result
 * from the module throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import orderdetail.DetailOrderIntentFactory;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

public final class RemoteConfigFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contractProvider;

  public RemoteConfigFactory(javax.inject.Provider presenterProvider) {
    this.contractProvider = presenterProvider;
  }

  public static RemoteConfigFactory create(javax.inject.Provider presenterProvider) {
    return new RemoteConfigFactory(presenterProvider);
  }

  public static DetailOrderIntentFactory provideRemoteConfig(FirebaseConfigProviderContract firebaseConfigProviderContract) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfig(firebaseConfigProviderContract));
  }

  @Override
  public DetailOrderIntentFactory get() {
    // The provider must yield a FirebaseConfigProviderContract, or the cast throws
    // ClassCastException.
    return provideRemoteConfig((FirebaseConfigProviderContract) contractProvider.get());
  }
}
