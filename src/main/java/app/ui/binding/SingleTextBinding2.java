/*
 * Wraps a layout that is a single TextView. inflate builds it from LayoutIds.singleTextLayout, and
 * bind exposes the root both as getRoot and as labelView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class SingleTextBinding2 implements ViewBinding {
  private final TextView rootView;

  public final TextView labelView;

  private SingleTextBinding2(TextView rootView, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SingleTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.singleTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleTextBinding2 bind(View rootView) {
    // No lookup runs here, and casting null would succeed, so a null root is rejected up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // labelView is the root itself, and a root that is not a TextView throws ClassCastException.
    TextView labelView = (TextView) rootView;

    return new SingleTextBinding2((TextView) rootView, labelView);
  }
}
