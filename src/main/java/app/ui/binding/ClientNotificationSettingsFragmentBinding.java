/*
 * Inflates or binds a settings screen layout, looking up each required child view by id and
 * failing with the missing id's resource name if one is absent. inflate leaves attaching to the
 * parent optional, and bind builds the immutable holder of typed references the screen reads.
 */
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

import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.ToolbarPlus;

/**
 * Binds a toolbar screen; content is the root LinearLayout itself, not a separate child.
 */
public final class ClientNotificationSettingsFragmentBinding implements ViewBinding {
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

  /**
   * Private; instances come only from bind, which checks every child before calling it.
   */
  private ClientNotificationSettingsFragmentBinding(LinearLayout rootView, ImageButton backButton,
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

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException;
   * with false, parent may be null.
   */
  public static ClientNotificationSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached only on request, so a caller that adds the view itself passes
    // false.
    View root = inflater.inflate(R.layout.client_notification_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException rather than the missing-view error if the root is not a
   * LinearLayout, since the root is cast once the first lookup succeeds.
   */
  public static ClientNotificationSettingsFragmentBinding bind(View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run in constructor order; the first null breaks out and later views are not
    // searched.
    missingId: {
      // e.g. if titleView is absent, id holds R.id.titleView at the break and its resource name
      // goes into the message.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Taken from the root between lookups; this cast does not change id, so it can never be the
      // one reported.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // toolbarId is shared with ToolbarProgressBinding; renaming it in resources affects both
      // bindings.
      id = R.id.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looked up by actionContainer, not by the field's name overlay; renaming either one leaves
      // the other untouched.
      id = R.id.actionContainer;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The last required view; reaching the constructor means all eight lookups returned
      // non-null.
      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // rootView is cast again here; content already holds the same object, so both fields refer
      // to one view.
      return new ClientNotificationSettingsFragmentBinding((LinearLayout) rootView, backButton, content, titleView,
          subtitleView, toolbar, actionView, progressBar, overlay, switchView);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, replacing
    // the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the package:type/entry form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
