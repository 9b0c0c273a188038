package ru.mibetec.base.ui.base;

public abstract class BaseMvvmFragment_MembersInjector {
  public static void injectViewModelProvider(BaseMvvmFragment instance,
      p8.a_2 viewModelProvider) {
    // Assigned directly; the field must not be private.
    instance.viewModelProvider = viewModelProvider;
  }
}
