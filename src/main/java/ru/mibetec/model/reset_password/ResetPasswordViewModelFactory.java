/*
 * Assembles a ResetPasswordViewModel from six injected inputs: get() resolves a
 * ResetPasswordFragment, Router, StringProvider, PhoneFormatUtils, ResetPasswordRepository and
 * AuthProviderContract from its providers. It passes them in that order to provideViewModel, which
 * delegates to ResetPasswordPresentationModule.viewModel and rejects a null result with
 * NullPointerException.
 */
package ru.mibetec.model.reset_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import com.github.terrakok.cicerone.Router;

import strings.StringProvider;

import phone.PhoneFormatUtils;

public final class ResetPasswordViewModelFactory implements Factory {
  private final ResetPasswordPresentationModule module;

  private final Provider fragmentProvider;

  /**
   * Must yield the Router, not a presenter; the cast in get() depends on it.
   */
  private final Provider presenterProvider;

  /**
   * Must yield the StringProvider passed to the view model.
   */
  private final Provider apiProvider;

  /**
   * Must yield the PhoneFormatUtils instance.
   */
  private final Provider resourceProvider;

  private final Provider repositoryProvider;

  private final Provider authProvider;

  public ResetPasswordViewModelFactory(ResetPasswordPresentationModule module,
      Provider fragmentProvider, Provider presenterProvider,
      Provider apiProvider, Provider resourceProvider,
      Provider repositoryProvider, Provider authProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
    this.apiProvider = apiProvider;
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Providers are read left to right, starting with fragmentProvider; each must yield the type
    // it is cast to, otherwise ClassCastException is thrown before the module is called.
    return provideViewModel(module, (ResetPasswordFragment) fragmentProvider.get(), (Router) presenterProvider.get(), (StringProvider) apiProvider.get(), (PhoneFormatUtils) resourceProvider.get(), (ResetPasswordRepository) repositoryProvider.get(), (AuthProviderContract) authProvider.get());
  }

  public static ResetPasswordViewModelFactory create(ResetPasswordPresentationModule module,
      Provider fragmentProvider, Provider presenterProvider,
      Provider apiProvider, Provider resourceProvider,
      Provider repositoryProvider, Provider authProvider) {
    // Argument order must match the constructor; since every argument is a raw Provider, swapping
    // two still compiles but breaks the casts in get() at runtime.
    return new ResetPasswordViewModelFactory(module, fragmentProvider, presenterProvider, apiProvider, resourceProvider, repositoryProvider, authProvider);
  }

  public static ResetPasswordViewModel provideViewModel(ResetPasswordPresentationModule module,
      ResetPasswordFragment fragment, Router router, StringProvider stringProvider,
      PhoneFormatUtils phoneFormatUtils, ResetPasswordRepository repository,
      AuthProviderContract authProvider) {
    return Preconditions.checkNotNullFromProvides(module.viewModel(fragment, router, stringProvider, phoneFormatUtils, repository, authProvider));
  }
}
