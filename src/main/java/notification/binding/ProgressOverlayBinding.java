/*
 * Binds the progress overlay layout, whose FrameLayout root must contain one required ProgressBar,
 * exposed as progressBar. inflate creates the view, optionally attaches it, and then delegates to
 * bind. bind looks the bar up and throws with its resource name if it is absent.
 */
package notification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;


public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressOverlayBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the overlay root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.notification_progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // With only one child to resolve, no labeled block is needed, so the null check and the throw
    // sit inline.
    int id = R.id.progressOverlayBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProgressOverlayBinding((FrameLayout) rootView, progressBar);
  }
}
