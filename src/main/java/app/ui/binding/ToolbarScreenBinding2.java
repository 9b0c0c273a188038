package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import ru.mibetec.base.ui.views.ToolbarPlus;

/**
 * Binds a toolbar screen; content is the root LinearLayout itself, not a separate child.
 */
public final class ToolbarScreenBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton backButton;

  public final LinearLayout content;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ToolbarPlus toolbar;

  public final TextView actionView;

  public final ProgressBar progressBar;

  public final ConstraintLayout overlay;

  public final SwitchCompat switchView;

  private ToolbarScreenBinding2(LinearLayout rootView, ImageButton backButton,
      LinearLayout content, TextView titleView, TextView subtitleView, ToolbarPlus toolbar,
      TextView actionView, ProgressBar progressBar, ConstraintLayout overlay,
      SwitchCompat switchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.actionView = actionView;
    this.progressBar = progressBar;
    this.overlay = overlay;
    this.switchView = switchView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached only on request, so a caller that adds the view itself passes
    // false.
    View root = inflater.inflate(LayoutIds.toolbarScreenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarScreenBinding2 bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run in constructor order; the first null breaks out and later views are not
    // searched.
    missingId: {
      id = ResourceIds2.navigationButtonId;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Taken from the root between lookups; this cast does not change id, so it can never be the
      // one reported.
      LinearLayout content = (LinearLayout) rootView;

      id = ResourceIds2.screenTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds2.captionId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // toolbarId is shared with ToolbarProgressBinding; renaming it in resources affects both
      // bindings.
      id = ResourceIds2.toolbarId;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds2.actionTextId;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = ResourceIds2.actionProgressId;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.actionContainerId;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds2.actionSwitchId;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new ToolbarScreenBinding2((LinearLayout) rootView, backButton, content, titleView,
          subtitleView, toolbar, actionView, progressBar, overlay, switchView);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, replacing
    // the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
