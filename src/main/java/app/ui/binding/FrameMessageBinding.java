/*
 * Wraps a FrameLayout root around one required message TextView. inflate creates the layout and
 * passes the root to bind, which finds the TextView by id and returns a binding holding both. If
 * the TextView is absent, bind throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameMessageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView messageView;

  private FrameMessageBinding(FrameLayout rootView, TextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself. It is added to parent afterwards
    // only when asked, and that step needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.frameMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds2.frameMessage;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new FrameMessageBinding((FrameLayout) rootView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
