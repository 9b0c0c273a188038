/*
 * Exposes a SurveyQuestionView root together with its answers FlexboxLayout and question text.
 * Only bind is offered, so callers must already hold the inflated view tree. bind looks up the two
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package ui.binding;

import app.res.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyQuestionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final SurveyQuestionView rootView;

  @NonNull
  public final FlexboxLayout answersLayout;

  /**
   * Filled from the view with id title.
   */
  @NonNull
  public final TextView questionView;

  private SurveyQuestionBinding(@NonNull SurveyQuestionView rootView,
      @NonNull FlexboxLayout answersLayout, @NonNull TextView questionView) {
    this.rootView = rootView;
    this.answersLayout = answersLayout;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public SurveyQuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking leaves id set to the failed lookup, so if answers is missing, the message names
    // answers even when title is missing too.
    missingId: {
      id = ViewIds.answers;
      FlexboxLayout answersLayout = ViewBindings.findChildViewById(rootView, id);
      if (answersLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type that is
      // also missing children reports the missing id first.
      return new SurveyQuestionBinding((SurveyQuestionView) rootView, answersLayout, questionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
