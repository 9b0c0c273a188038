/*
 * Wraps a layout whose root is itself a SurveyAnswerView and which has no child lookups: inflate
 * builds it detached, optionally adds it to the parent, and bind only casts the root.
 */
package ui.binding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyAnswerView;

import androidx.viewbinding.ViewBinding;

public final class SurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final SurveyAnswerView rootView;

  private SurveyAnswerBinding(@NonNull SurveyAnswerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SurveyAnswerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.surveyAnswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyAnswerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what rejects a null root, throwing
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new SurveyAnswerBinding((SurveyAnswerView) rootView);
  }
}
