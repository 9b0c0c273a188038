/*
 * Binds a profile card layout: a ConstraintLayout root with a title, an icon, a badge, a subtitle,
 * a row and a caption. inflate builds the tree and calls bind. bind finds the six children by id
 * in order and throws, naming the first absent id. The card field is the root itself, so card and
 * getRoot() return one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#profileCard}.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView caption;

  /**
   * Assigned the root by bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout card;

  private ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull ImageView badge, @NonNull TextView subtitle,
      @NonNull LinearLayout row, @NonNull TextView caption, @NonNull ConstraintLayout card) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.badge = badge;
    this.subtitle = subtitle;
    this.row = row;
    this.caption = caption;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only to derive layout params; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.profileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The caption field is looked up by the label id, so a layout that renames that id must be
      // matched here.
      id = ViewIds.label;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // rootView is cast for both root and card; a root that is not a ConstraintLayout raises
      // ClassCastException only after all six lookups succeed.
      return new ProfileCardBinding((ConstraintLayout) rootView, title, icon, badge, subtitle, row,
          caption, (ConstraintLayout) rootView);
    }
    // Reached only through a break; e.g. a missing row leaves id equal to ViewIds.row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
