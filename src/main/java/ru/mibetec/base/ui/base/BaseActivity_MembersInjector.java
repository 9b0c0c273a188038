/*
 * Static helpers that write a DispatchingAndroidInjector and a Provider straight into fields of a
 * BaseMoxyActivity; the Provider passed as viewModelFactory is stored in presenterProvider.
 */
package ru.mibetec.base.ui.base;

import dagger.android.DispatchingAndroidInjector;

public abstract class BaseActivity_MembersInjector {
  public static void injectAndroidInjector(BaseMoxyActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(BaseMoxyActivity instance,
      javax.inject.Provider viewModelFactory) {
    instance.presenterProvider = viewModelFactory;
  }
}
