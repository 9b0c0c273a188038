/*
 * Supplies a PushTokenApi by passing the current ApiFactory from its provider to
 * PushTokenModule.providePushTokenApi. The constructor and create only keep references, and the
 * work happens in get(). get() calls the static provide method, which throws if the module returns
 * null.
 */
package ru.mibetec.push_token;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.push_token.remote.PushTokenApi;

public final class PushTokenApiFactory implements Factory<PushTokenApi> {
  private final PushTokenModule module;

  private final Provider<ApiFactory> apiFactory;

  public PushTokenApiFactory(PushTokenModule module,
      Provider<ApiFactory> apiFactory) {
    this.module = module;
    this.apiFactory = apiFactory;
  }

  public static PushTokenApiFactory create(PushTokenModule module,
      Provider<ApiFactory> apiFactory) {
    return new PushTokenApiFactory(module, apiFactory);
  }

  public static PushTokenApi providePushTokenApi(PushTokenModule instance,
      ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenApi(apiFactory));
  }

  @Override
  public PushTokenApi get() {
    return providePushTokenApi(module, apiFactory.get());
  }
}
