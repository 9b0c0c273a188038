/*
 * Dagger factory for ProfileEditViewModel. get() pulls a ProfileEditFragment, a StringProvider, an
 * AuthProviderContract and an AppConfigRepository from four raw providers. It forwards them, with
 * the module, to provideViewModel, which calls the module's provideViewModel. Each get() makes a
 * fresh lookup of every provider and a new module call.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

public final class ProfileEditViewModel_Factory
  implements Factory
{
  private final ProfileEditPresentationModule module;
  private final Provider fragmentProvider;
  private final Provider orderProvider;
  private final Provider authProvider;
  private final Provider appConfigProvider;

  /**
   * There is no validation here. A null module or provider fails with NullPointerException at the
   * first get().
   */
  public ProfileEditViewModel_Factory(ProfileEditPresentationModule module, Provider fragmentProvider, Provider orderProvider, Provider authProvider, Provider appConfigProvider)
  {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orderProvider = orderProvider;
    this.authProvider = authProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ProfileEditViewModel get()
  {
    // orderProvider is the one cast to StringProvider. A binding of another type throws
    // ClassCastException here.
    return provideViewModel(this.module, (ProfileEditFragment)this.fragmentProvider.get(), (StringProvider)this.orderProvider.get(), (AuthProviderContract)this.authProvider.get(), (AppConfigRepository)this.appConfigProvider.get());
  }

  public static ProfileEditViewModel_Factory create(ProfileEditPresentationModule module, Provider fragmentProvider, Provider orderProvider, Provider authProvider, Provider appConfigProvider)
  {
    return new ProfileEditViewModel_Factory(module, fragmentProvider, orderProvider, authProvider, appConfigProvider);
  }

  public static ProfileEditViewModel provideViewModel(ProfileEditPresentationModule module, ProfileEditFragment fragment, StringProvider stringProvider, AuthProviderContract contract, AppConfigRepository appConfigRepository)
  {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, stringProvider, contract, appConfigRepository));
  }
}
