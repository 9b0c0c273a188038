/*
 * Assigns the dispatching injector straight to the fragment's public field during member
 * injection.
 */
package dialogs;

import dagger.android.DispatchingAndroidInjector;

public abstract class BaseDialogFragment_MembersInjector {
  public static void injectAndroidInjector(BaseDialogFragment instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
