/*
 * Dagger factory producing a NewPasswordPromptPresenter from a NewPasswordPromptPresenterFactory
 * and three raw providers for a StringProvider, the NewPasswordPromptFragment and the auth
 * contract. Because the Provider types are raw, the compiler does not check what each binding
 * yields; the casts in get do that at runtime. Each get resolves the providers in the order
 * interactor, fragment, auth and hands the values to proxyProvidePresenter, which delegates to
 * createPresenter.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import dagger.internal.Factory;

import ru.mibetec.client.model.auth.AuthProviderContract;

import strings.StringProvider;

/**
 * Builds a NewPasswordPromptPresenter from a string provider, the fragment and the auth contract,
 * all resolved lazily through providers.
 */
public final class NewPasswordPromptPresenterFactory_CreatePresenterFactory implements Factory<NewPasswordPromptPresenter> {
  /**
   * Holds createPresenter, which does the construction and is called once per get.
   */
  private final NewPasswordPromptPresenterFactory component;

  /**
   * Resolves to the StringProvider that createPresenter takes as its first argument.
   */
  private final javax.inject.Provider interactorProvider$android_core_releaseFull;

  /**
   * Its value is cast to NewPasswordPromptFragment in get and passed as the second argument.
   */
  private final javax.inject.Provider fragmentProvider$android_core_releaseFull;

  /**
   * Its value is cast to AuthProviderContract in get and passed last.
   */
  private final javax.inject.Provider authContractProvider$android_core_releaseFull;

  /**
   * Assigns the four arguments without validation; none of the providers is called during
   * construction.
   */
  public NewPasswordPromptPresenterFactory_CreatePresenterFactory(NewPasswordPromptPresenterFactory component,
      javax.inject.Provider interactorProvider$android_core_releaseFull,
      javax.inject.Provider fragmentProvider$android_core_releaseFull,
      javax.inject.Provider authContractProvider$android_core_releaseFull) {
    this.component = component;
    this.interactorProvider$android_core_releaseFull = interactorProvider$android_core_releaseFull;
    this.fragmentProvider$android_core_releaseFull = fragmentProvider$android_core_releaseFull;
    this.authContractProvider$android_core_releaseFull = authContractProvider$android_core_releaseFull;
  }

  /**
   * Static creator that only stores its arguments. Providers are first queried in get.
   */
  public static NewPasswordPromptPresenterFactory_CreatePresenterFactory create(
      NewPasswordPromptPresenterFactory component,
      javax.inject.Provider interactorProvider$android_core_releaseFull,
      javax.inject.Provider fragmentProvider$android_core_releaseFull,
      javax.inject.Provider authContractProvider$android_core_releaseFull) {
    return new NewPasswordPromptPresenterFactory_CreatePresenterFactory(component,
        interactorProvider$android_core_releaseFull,
        fragmentProvider$android_core_releaseFull,
        authContractProvider$android_core_releaseFull);
  }

  /**
   * The argument order must match createPresenter: interactor, fragment, auth contract. The
   * result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NewPasswordPromptPresenter proxyProvidePresenter(
      NewPasswordPromptPresenterFactory instance, StringProvider interactor, NewPasswordPromptFragment fragment, AuthProviderContract authContract) {
    // A null presenter from createPresenter triggers a NullPointerException inside
    // checkNotNullFromProvides instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, fragment, authContract));
  }

  @Override
  public NewPasswordPromptPresenter get() {
    // Queries every provider on every call and casts each result. A binding of another type throws
    // a ClassCastException at this point.
    return proxyProvidePresenter(component,
        (StringProvider) interactorProvider$android_core_releaseFull.get(), (NewPasswordPromptFragment) fragmentProvider$android_core_releaseFull.get(), (AuthProviderContract) authContractProvider$android_core_releaseFull.get());
  }
}
