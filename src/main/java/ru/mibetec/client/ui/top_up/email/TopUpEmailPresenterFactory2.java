package ru.mibetec.client.ui.top_up.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import resources.StringProvider;

/**
 * Builds a TopUpEmailPresenter from the module on each get(); nothing is cached here, so every
 * call makes a new presenter.
 */
public final class TopUpEmailPresenterFactory2 implements Factory<TopUpEmailPresenter> {
  private final TopUpEmailPresenterFactory module;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider sessionProvider;

  private final PresenterProvider contractProvider;

  public TopUpEmailPresenterFactory2(
      TopUpEmailPresenterFactory module,
      PresenterProvider fragmentProvider,
      PresenterProvider sessionProvider,
      PresenterProvider contractProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionProvider = sessionProvider;
    this.contractProvider = contractProvider;
  }

  public static TopUpEmailPresenterFactory2 create(TopUpEmailPresenterFactory module,
      PresenterProvider fragmentProvider, PresenterProvider sessionProvider,
      PresenterProvider contractProvider) {
    return new TopUpEmailPresenterFactory2(module, fragmentProvider, sessionProvider, contractProvider);
  }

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
