/*
 * Holds the LinearLayout root of the registration flow with a cancel view, a step text and a
 * progress bar. inflate builds the tree from registration_flow_fragment, may add it to parent, and
 * passes the root to bind. bind looks up the three children with findViewById and calls the
 * private constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/**
 * The registration flow's frame: cancel button, step counter, progress and the host of the steps.
 */
public final class RegistrationFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final TextView stepsView;

  @NonNull
  public final ProgressBar progressBar;

  private RegistrationFlowFragmentBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
      @NonNull TextView stepsView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.stepsView = stepsView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_flow_fragment, parent, false);
    // parent is @Nullable, so a true attachToParent must come with a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFlowFragmentBinding bind(@NonNull View rootView) {
    // The cast runs first. Each findViewById result is typed by its constructor parameter, View,
    // TextView or ProgressBar, and a different class at that id throws ClassCastException.
    return new RegistrationFlowFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cancelButton), rootView.findViewById(R.id.stepsView),
        rootView.findViewById(R.id.progressBar));
  }
}
