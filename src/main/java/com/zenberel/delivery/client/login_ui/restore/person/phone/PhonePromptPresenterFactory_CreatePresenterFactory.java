/*
 * Supplies PhonePromptPresenter instances for dependency injection. get() reads four raw
 * providers, casts each value and hands them to proxyProvidePresenter, which calls the stored
 * component's createPresenter. The component and providers are fixed once by the constructor or
 * create, and every later get() shares them. No presenter is cached, so each get() returns
 * whatever createPresenter produces from that call's provider values.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import dagger.internal.Factory;

import phone.PhoneFormatUtils;

import ru.mibetec.client.model.auth.AuthProviderContract;

import strings.StringProvider;

/**
 * Builds a PhonePromptPresenter from four providers. The one named routerProvider actually
 * supplies a PhoneFormatUtils.
 */
public final class PhonePromptPresenterFactory_CreatePresenterFactory implements Factory<PhonePromptPresenter> {
  /**
   * Object whose createPresenter does the building; the same instance serves every get().
   */
  private final PhonePromptPresenterFactory component;

  /**
   * Raw provider, so the type of its value is checked only by the StringProvider cast in get();
   * that value becomes the first createPresenter argument despite the field name.
   */
  private final javax.inject.Provider interactorProvider$android_core_releaseFull;

  /**
   * Its value is cast to PhonePromptFragment and passed second.
   */
  private final javax.inject.Provider fragmentProvider$android_core_releaseFull;

  /**
   * Its value is cast to AuthProviderContract and passed third.
   */
  private final javax.inject.Provider authContractProvider$android_core_releaseFull;

  /**
   * Read last in get(), after the other three providers.
   */
  private final javax.inject.Provider routerProvider$android_core_releaseFull;

  /**
   * Stores references only, with no null checks, so a null provider fails with
   * NullPointerException only when get() first calls it.
   */
  public PhonePromptPresenterFactory_CreatePresenterFactory(PhonePromptPresenterFactory component,
      javax.inject.Provider interactorProvider$android_core_releaseFull,
      javax.inject.Provider fragmentProvider$android_core_releaseFull,
      javax.inject.Provider authContractProvider$android_core_releaseFull,
      javax.inject.Provider routerProvider$android_core_releaseFull) {
    this.component = component;
    this.interactorProvider$android_core_releaseFull = interactorProvider$android_core_releaseFull;
    this.fragmentProvider$android_core_releaseFull = fragmentProvider$android_core_releaseFull;
    this.authContractProvider$android_core_releaseFull = authContractProvider$android_core_releaseFull;
    this.routerProvider$android_core_releaseFull = routerProvider$android_core_releaseFull;
  }

  /**
   * Static creator that stores the component and providers. None are queried until get.
   */
  public static PhonePromptPresenterFactory_CreatePresenterFactory create(
      PhonePromptPresenterFactory component,
      javax.inject.Provider interactorProvider$android_core_releaseFull,
      javax.inject.Provider fragmentProvider$android_core_releaseFull,
      javax.inject.Provider authContractProvider$android_core_releaseFull,
      javax.inject.Provider routerProvider$android_core_releaseFull) {
    return new PhonePromptPresenterFactory_CreatePresenterFactory(component,
        interactorProvider$android_core_releaseFull,
        fragmentProvider$android_core_releaseFull,
        authContractProvider$android_core_releaseFull,
        routerProvider$android_core_releaseFull);
  }

  /**
   * The argument order must match createPresenter: interactor, fragment, auth contract, format
   * utils. The result is checked by Preconditions.checkNotNullFromProvides.
   */
  public static PhonePromptPresenter proxyProvidePresenter(
      PhonePromptPresenterFactory instance, StringProvider interactor, PhonePromptFragment fragment, AuthProviderContract authContract, PhoneFormatUtils router) {
    // If createPresenter returns null, checkNotNullFromProvides throws instead of handing null
    // back.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, fragment, authContract, router));
  }

  @Override
  public PhonePromptPresenter get() {
    // Queries every provider on every call. A provider bound to another type than its cast throws
    // a ClassCastException here.
    return proxyProvidePresenter(component,
        (StringProvider) interactorProvider$android_core_releaseFull.get(), (PhonePromptFragment) fragmentProvider$android_core_releaseFull.get(), (AuthProviderContract) authContractProvider$android_core_releaseFull.get(), (PhoneFormatUtils) routerProvider$android_core_releaseFull.get());
  }
}
