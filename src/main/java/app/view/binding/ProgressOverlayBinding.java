/*
 * Checks an inflated view tree for its progress bar and wraps the bar together with the
 * FrameLayout root. Callers must provide the tree, since no inflate method exists. A missing bar
 * throws a NullPointerException carrying the id's resource name, and a root of another type fails
 * the cast.
 */
package app.view.binding;

import app.ui.resources.IdResources;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  private ProgressOverlayBinding(FrameLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressOverlayBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = IdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressOverlayBinding((FrameLayout) rootView, progressBar);
    }
    // Runs only when the lookup above broke out of the block, so id still holds the progress bar
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
