/*
 * Dagger factory that assembles a LoginPersonPresenter from a LoginPersonPresenterFactory module
 * and eight providers: routing, screen creation, strings, auth, phone formatting, device id, push
 * token and remote config. A component builds it through create. Each get then resolves all eight
 * providers and feeds the values to the static provide method, which calls the module's create and
 * throws on a null result. Nothing is cached here, so every get returns whatever the module's
 * create produces for that call.
 */
package com.zenberel.delivery.client.login_ui.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.github.terrakok.cicerone.Router;
import phone.PhoneFormatUtils;
import javax.inject.Provider;
import strings.StringProvider;
import ru.mibetec.base.model.device_id.DeviceIdSource;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.push_token.PushTokenManager;

/**
 * Builds a LoginPersonPresenter per get() call from eight providers; stateProvider yields the
 * ScreenFactoryContract and dependencyProvider the PhoneFormatUtils.
 */
public final class LoginPersonPresenterFactory_CreateFactory implements Factory<LoginPersonPresenter> {
   /**
    * The module is held for this factory's lifetime, and its create runs again for every
    * presenter.
    */
   private final LoginPersonPresenterFactory module;

   /**
    * The Router is passed first to the module's create, ahead of the screen factory.
    */
   private final Provider<Router> routerProvider;

   private final Provider<ScreenFactoryContract> stateProvider;

   private final Provider<StringProvider> interactorProvider;

   private final Provider<AuthProviderContract> authContractProvider;

   private final Provider<PhoneFormatUtils> dependencyProvider;

   private final Provider<DeviceIdSource> deviceIdProvider;

   private final Provider<PushTokenManager> pushTokenProvider;

   private final Provider<FirebaseConfigProviderContract> remoteConfigProvider;

   /**
    * Keeps the nine arguments as given; no provider is called here, so resolving the graph waits
    * until get.
    */
   public LoginPersonPresenterFactory_CreateFactory(LoginPersonPresenterFactory module,
         Provider<Router> routerProvider, Provider<ScreenFactoryContract> stateProvider,
         Provider<StringProvider> interactorProvider, Provider<AuthProviderContract> authContractProvider,
         Provider<PhoneFormatUtils> dependencyProvider, Provider<DeviceIdSource> deviceIdProvider,
         Provider<PushTokenManager> pushTokenProvider, Provider<FirebaseConfigProviderContract> remoteConfigProvider) {
      this.module = module;
      this.routerProvider = routerProvider;
      this.stateProvider = stateProvider;
      this.interactorProvider = interactorProvider;
      this.authContractProvider = authContractProvider;
      this.dependencyProvider = dependencyProvider;
      this.deviceIdProvider = deviceIdProvider;
      this.pushTokenProvider = pushTokenProvider;
      this.remoteConfigProvider = remoteConfigProvider;
   }

   /**
    * Argument order must match the constructor; the providers are of different types, so a swap
    * fails to compile except through raw types.
    */
   public static LoginPersonPresenterFactory_CreateFactory create(LoginPersonPresenterFactory module,
         Provider<Router> routerProvider, Provider<ScreenFactoryContract> stateProvider,
         Provider<StringProvider> interactorProvider, Provider<AuthProviderContract> authContractProvider,
         Provider<PhoneFormatUtils> dependencyProvider, Provider<DeviceIdSource> deviceIdProvider,
         Provider<PushTokenManager> pushTokenProvider, Provider<FirebaseConfigProviderContract> remoteConfigProvider) {
      // The nine arguments are passed through in constructor order without checks, so a null
      // provider only fails later, with a NullPointerException when get calls it.
      return new LoginPersonPresenterFactory_CreateFactory(module, routerProvider, stateProvider, interactorProvider, authContractProvider, dependencyProvider, deviceIdProvider, pushTokenProvider, remoteConfigProvider);
   }

   /**
    * Passes the arguments to the module's create in the same order they come in; the Preconditions
    * check wraps its result.
    */
   public static LoginPersonPresenter provideLoginPersonPresenter(
         LoginPersonPresenterFactory instance, Router rout, ScreenFactoryContract screen,
         StringProvider stringProvider, AuthProviderContract auth, PhoneFormatUtils phoneFormat,
         DeviceIdSource deviceId, PushTokenManager pushToken,
         FirebaseConfigProviderContract remoteConfig) {
      // checkNotNullFromProvides throws a NullPointerException when the module's create returns
      // null, so callers never receive a null presenter.
      return Preconditions.checkNotNullFromProvides(instance.create(rout, screen, stringProvider, auth, phoneFormat, deviceId, pushToken, remoteConfig));
   }

   @Override
   public LoginPersonPresenter get() {
      // Every provider is queried on each call, so each presenter gets the instances current at
      // that moment.
      return provideLoginPersonPresenter(module, routerProvider.get(), stateProvider.get(), interactorProvider.get(), authContractProvider.get(), dependencyProvider.get(), deviceIdProvider.get(), pushTokenProvider.get(), remoteConfigProvider.get());
   }
}
