/*
 * Static helper that stores a Provider in the viewModelProvider field of a BaseMvvmFragment.
 */
package ru.mibetec.base.ui.base;

public abstract class BaseMvvmFragment_MembersInjector {
  public static void injectViewModelProvider(BaseMvvmFragment instance,
      javax.inject.Provider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
