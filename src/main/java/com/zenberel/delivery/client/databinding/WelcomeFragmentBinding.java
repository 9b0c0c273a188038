package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * Binding of layout/welcome_fragment, the welcome screen.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitleView;

  public final LinearLayout contentLayout;

  public final TextView messageView;

  public final ProgressBar progressBar;

  public final Button primaryButton;

  private WelcomeFragmentBinding(ConstraintLayout rootView, TextView subtitleView,
      LinearLayout contentLayout, TextView messageView, ProgressBar progressBar, Button primaryButton) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WelcomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      return new WelcomeFragmentBinding((ConstraintLayout) rootView, subtitleView, contentLayout,
          messageView, progressBar, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
