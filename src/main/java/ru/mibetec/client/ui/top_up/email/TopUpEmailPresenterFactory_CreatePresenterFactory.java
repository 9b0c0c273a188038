/*
 * A Dagger-style factory for TopUpEmailPresenter. The constructor and create only store the module
 * and three raw providers. Each get resolves them, casts the values and hands them to newInstance,
 * which calls the module's createPresenter. The providers must be passed in the order fragment,
 * string provider, auth contract, because their positions decide the casts in get.
 */
package ru.mibetec.client.ui.top_up.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import strings.StringProvider;

/**
 * Builds a TopUpEmailPresenter from the module on each get(); nothing is cached here, so every
 * call makes a new presenter.
 */
public final class TopUpEmailPresenterFactory_CreatePresenterFactory implements Factory<TopUpEmailPresenter> {
  private final TopUpEmailPresenterFactory module;

  private final Provider fragmentProvider;

  /**
   * Despite its name, this must yield a StringProvider, because get casts its value to that type.
   */
  private final Provider sessionProvider;

  /**
   * Must yield an AuthProviderContract.
   */
  private final Provider contractProvider;

  public TopUpEmailPresenterFactory_CreatePresenterFactory(
      TopUpEmailPresenterFactory module,
      Provider fragmentProvider,
      Provider sessionProvider,
      Provider contractProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionProvider = sessionProvider;
    this.contractProvider = contractProvider;
  }

  public static TopUpEmailPresenterFactory_CreatePresenterFactory create(TopUpEmailPresenterFactory module,
      Provider fragmentProvider, Provider sessionProvider,
      Provider contractProvider) {
    return new TopUpEmailPresenterFactory_CreatePresenterFactory(module, fragmentProvider, sessionProvider, contractProvider);
  }

  /**
   * Can be used without providers: pass values that are already resolved to build a presenter
   * directly.
   */
  public static TopUpEmailPresenter newInstance(TopUpEmailPresenterFactory instance,
      TopUpEmailFragment fragment, StringProvider sessionSource,
      AuthProviderContract contractSource) {
    // checkNotNullFromProvides throws if createPresenter returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, sessionSource, contractSource));
  }

  @Override
  public TopUpEmailPresenter get() {
    // The providers are untyped, so each value is cast; a provider bound to the wrong type fails
    // here with ClassCastException, not at construction.
    return newInstance(module, (TopUpEmailFragment) fragmentProvider.get(), (StringProvider) sessionProvider.get(), (AuthProviderContract) contractProvider.get());
  }
}
