/*
 * Dagger factory that builds a NotificationCenterInteractor. It takes an ApiFactory from its
 * provider and passes it to the module's create method. create() only wires the factory, and get()
 * resolves the provider each time it is invoked.
 */
package ru.mibetec.client.model.notification_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class NotificationCenterFactory implements Factory<NotificationCenterInteractor> {
  private final NotificationCenterProviderFactory module;

  private final Provider<ApiFactory> networkProvider;

  public NotificationCenterFactory(NotificationCenterProviderFactory module,
      Provider<ApiFactory> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public NotificationCenterInteractor get() {
    // The provider is asked on every get() call, so whether the ApiFactory is shared depends on
    // how it is scoped.
    return provideNotificationCenter(module, networkProvider.get());
  }

  public static NotificationCenterFactory create(NotificationCenterProviderFactory module,
      Provider<ApiFactory> networkProvider) {
    return new NotificationCenterFactory(module, networkProvider);
  }

  public static NotificationCenterInteractor provideNotificationCenter(
      NotificationCenterProviderFactory module, ApiFactory network) {
    // Throws a NullPointerException if module.create returns null.
    return Preconditions.checkNotNullFromProvides(module.create(network));
  }
}
