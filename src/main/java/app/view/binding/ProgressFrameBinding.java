/*
 * Binds an already-inflated view whose root is a FrameLayout containing a required ProgressBar.
 * There is no inflate method, so the caller must supply the view tree. bind throws with the id's
 * name when the bar is missing, and throws ClassCastException when the root is not a FrameLayout.
 */
package app.view.binding;

import app.ui.resources.IdResources;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  private ProgressFrameBinding(FrameLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressFrameBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = IdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only once the progress bar has been found.
      return new ProgressFrameBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
