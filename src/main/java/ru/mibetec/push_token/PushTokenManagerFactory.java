/*
 * Supplies a PushTokenManager by passing six dependencies, in a fixed order, to
 * PushTokenModule.providePushTokenProvider: the token source list, the PushTokenApi, SystemInfo,
 * the auth provider contract, the app config repository and a key-value store. The constructor and
 * create only keep the providers, and nothing is resolved until get(). Each get() asks every
 * provider again and calls the module again. The static provide method throws if the module
 * returns null.
 */
package ru.mibetec.push_token;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.push_token.remote.PushTokenApi;

import buildinfo.SystemInfo;

public final class PushTokenManagerFactory implements Factory<PushTokenManager> {
  private final PushTokenModule module;

  /**
   * The list is raw, so its element type is not checked here and it reaches the module unchanged.
   */
  private final Provider<List> list;

  private final Provider<PushTokenApi> api;

  private final Provider<SystemInfo> systemInfo;

  private final Provider<AuthProviderContract> authProvider;

  private final Provider<AppConfigRepository> appConfig;

  private final Provider<KeyValueStorage> jsonStorage;

  public PushTokenManagerFactory(
      PushTokenModule module,
      Provider<List> list, Provider<PushTokenApi> api,
      Provider<SystemInfo> systemInfo,
      Provider<AuthProviderContract> authProvider, Provider<AppConfigRepository> appConfig, Provider<KeyValueStorage> jsonStorage) {
    this.module = module;
    this.list = list;
    this.api = api;
    this.systemInfo = systemInfo;
    this.authProvider = authProvider;
    this.appConfig = appConfig;
    this.jsonStorage = jsonStorage;
  }

  public static PushTokenManagerFactory create(PushTokenModule module,
      Provider<List> list, Provider<PushTokenApi> api,
      Provider<SystemInfo> systemInfo,
      Provider<AuthProviderContract> authProvider, Provider<AppConfigRepository> appConfig, Provider<KeyValueStorage> jsonStorage) {
    return new PushTokenManagerFactory(module, list, api, systemInfo, authProvider, appConfig, jsonStorage);
  }

  public static PushTokenManager providePushTokenManager(PushTokenModule instance,
      List list, PushTokenApi api, SystemInfo systemInfo, AuthProviderContract authProvider, AppConfigRepository appConfig, KeyValueStorage jsonStorage) {
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenProvider(list, api, systemInfo, authProvider, appConfig, jsonStorage));
  }

  @Override
  public PushTokenManager get() {
    // Providers are resolved left to right, so one that throws stops the calls to those after it.
    return providePushTokenManager(module, list.get(), api.get(), systemInfo.get(), authProvider.get(), appConfig.get(), jsonStorage.get());
  }
}
