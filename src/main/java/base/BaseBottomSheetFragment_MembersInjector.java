/*
 * Abstract holder of one static method that stores a DispatchingAndroidInjector into a fragment's
 * androidInjector field.
 */
package base;

import dagger.android.DispatchingAndroidInjector;

public abstract class BaseBottomSheetFragment_MembersInjector {
  public static void injectAndroidInjector(BaseBottomSheetFragment instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
