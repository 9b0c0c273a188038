package app.view.binding;

import app.ui.resources.IdResources;
import app.ui.resources.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a list row; contentLayout and the root refer to the same ConstraintLayout.
 */
public final class ItemRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView chevronIcon;

  public final ConstraintLayout contentLayout;

  public final TextView detailText;

  public final View divider;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView actionText;

  private ItemRowBinding(ConstraintLayout rootView,
      AppCompatImageView chevronIcon, ConstraintLayout contentLayout,
      TextView detailText, View divider, TextView titleText,
      TextView valueText, TextView actionText) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root; addView then attaches it explicitly.
    View root = inflater.inflate(LayoutResources.itemRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRowBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still holding that view's id for the error message.
    missingId: {
      id = IdResources.rowTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdResources.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdResources.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a child lookup; it is taken between lookups, so a
      // non-ConstraintLayout root fails here before chevronIcon and actionText are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = IdResources.chevronIcon;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = IdResources.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ItemRowBinding((ConstraintLayout) rootView, chevronIcon, contentLayout, detailText,
          divider, titleText, valueText, actionText);
    }
    // Builds the message from the resource name of the missing id; a nameless id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
