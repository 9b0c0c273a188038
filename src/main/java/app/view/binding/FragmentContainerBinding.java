/*
 * Binds a layout whose root view is itself the fragment container. No child lookup is done, so
 * rootView and fragmentContainer refer to the same object.
 */
package app.view.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static FragmentContainerBinding bind(View rootView) {
    // Casting null would succeed silently, so this explicit check is what makes a null root fail
    // here rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
