/*
 * Static helpers that assign a DispatchingAndroidInjector and a Provider into a
 * BaseMoxyBottomPanelFlowFragment; the Provider given as viewModelFactory ends up in
 * presenterProvider, and each method writes one field without checks.
 */
package ru.mibetec.base.ui.base;

import dagger.android.DispatchingAndroidInjector;

public abstract class BaseMoxyBottomPanelFlowFragment_MembersInjector {
  public static void injectAndroidInjector(BaseMoxyBottomPanelFlowFragment instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(BaseMoxyBottomPanelFlowFragment instance,
      javax.inject.Provider viewModelFactory) {
    instance.presenterProvider = viewModelFactory;
  }
}
