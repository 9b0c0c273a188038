/*
 * Builds RequiredUpdatePresenter instances for dependency injection. The factory holds a
 * PresenterFactory module and two providers. Each get() pulls an AutoUpdateProvider and an
 * AppUpdateHelper from those providers and hands both to the module's createPresenter. The static
 * create and provideRequiredUpdatePresenter methods let callers build the factory, or the
 * presenter, without going through an instance.
 */
package com.zenberel.delivery.client.ui.auto_update;

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequiredUpdatePresenterFactory implements Factory<RequiredUpdatePresenter> {
  private final PresenterFactory module;

  private final Provider<AutoUpdateProvider> updateProviderSource;

  private final Provider<AppUpdateHelper> managerHelperSource;

  public RequiredUpdatePresenterFactory(PresenterFactory module,
      Provider<AutoUpdateProvider> updateProviderSource,
      Provider<AppUpdateHelper> managerHelperSource) {
    this.module = module;
    this.updateProviderSource = updateProviderSource;
    this.managerHelperSource = managerHelperSource;
  }

  @Override
  public RequiredUpdatePresenter get() {
    // Both providers are asked anew on every call, so whether presenters share dependencies
    // depends on how those providers are scoped. A null returned by createPresenter throws here
    // instead of being returned.
    return provideRequiredUpdatePresenter(module, updateProviderSource.get(), managerHelperSource.get());
  }

  public static RequiredUpdatePresenterFactory create(PresenterFactory module,
      Provider<AutoUpdateProvider> updateProviderSource,
      Provider<AppUpdateHelper> managerHelperSource) {
    return new RequiredUpdatePresenterFactory(module, updateProviderSource, managerHelperSource);
  }

  /**
   * Static so callers can build the presenter without a factory instance; the module result is
   * passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RequiredUpdatePresenter provideRequiredUpdatePresenter(PresenterFactory instance,
      AutoUpdateProvider updateProvider, AppUpdateHelper appUpdateHelper) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(updateProvider, appUpdateHelper));
  }
}
