/*
 * Wraps a layout whose root is a LinearLayout holding a close button, a progress bar, a frame, a
 * title text and a ToolbarPlus. inflate builds the tree from LayoutIds.toolbarProgressLayout and
 * passes it to bind. bind resolves the children in a fixed order and returns a binding only when
 * all five are found; otherwise it throws with the resource name of the first missing id. The
 * content field and getRoot hold the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ToolbarProgressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton closeButton;

  public final LinearLayout content;

  public final ProgressBar progressBar;

  public final FrameLayout frame;

  public final TextView titleView;

  public final ToolbarPlus toolbar;

  private ToolbarProgressBinding(LinearLayout rootView, ImageButton closeButton,
      LinearLayout content, ProgressBar progressBar, FrameLayout frame, TextView titleView,
      ToolbarPlus toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.progressBar = progressBar;
    this.frame = frame;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params, and the addView
    // below attaches it, so a null parent with attachToParent true fails.
    View root = inflater.inflate(LayoutIds.toolbarProgressLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarProgressBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id is updated before every lookup, so after a break it names the absent view. With both the
    // progress bar and the toolbar missing, progressBarId is reported.
    missingId: {
      id = ResourceIds2.navigationButtonId;
      // closeButton is filled from the view stored under navigationButtonId.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // content is the root itself, so a root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups.
      LinearLayout content = (LinearLayout) rootView;

      id = ResourceIds2.progressBarId;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.contentFrameId;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds2.frameTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds2.toolbarId;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarProgressBinding((LinearLayout) rootView, closeButton, content, progressBar,
          frame, titleView, toolbar);
    }
    // This point is reached only through a break, and the numeric id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
