/*
 * Static helpers that assign a DispatchingAndroidInjector and a Provider into a BaseMoxyFragment;
 * the viewModelFactory argument is stored in presenterProvider.
 */
package ru.mibetec.base.ui.base;

import dagger.android.DispatchingAndroidInjector;

public abstract class BaseMoxyFragment_MembersInjector {
  public static void injectAndroidInjector(BaseMoxyFragment instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(BaseMoxyFragment instance,
      javax.inject.Provider viewModelFactory) {
    instance.presenterProvider = viewModelFactory;
  }
}
