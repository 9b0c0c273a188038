package ru.mibetec.base.ui.base;

import dagger.android.DispatchingAndroidInjector;

public abstract class BaseActivity_MembersInjector {
  public static void injectAndroidInjector(BaseActivity2 instance,
      DispatchingAndroidInjector androidInjector) {
    // Sets the field directly, so the activity must expose it to this package.
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(BaseActivity2 instance,
      javax.inject.Provider viewModelFactory) {
    // The value goes into presenterProvider even though the method is named for a view model
    // factory.
    instance.presenterProvider = viewModelFactory;
  }
}
