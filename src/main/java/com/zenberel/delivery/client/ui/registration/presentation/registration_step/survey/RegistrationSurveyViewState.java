/*
 * Moxy view state for the survey registration step: each call becomes a command that is queued
 * first and applied to every attached view, or left queued for the next attach when none is
 * present. The FAB state is kept as latest-only state, while showing the survey is a one-execution
 * command.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.survey.local.Survey;

public class RegistrationSurveyViewState extends MvpViewState<RegistrationSurveyView>
  implements RegistrationSurveyView {
  @Override public void showSurvey(String title, String subtitle, Survey survey) {
    ShowSurveyCommand command = new ShowSurveyCommand(title, subtitle, survey);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (RegistrationSurveyView view : views) {
      view.showSurvey(title, subtitle, survey);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setFabButtonState(FabButtonState fabState) {
    SurveyFabButtonStateCommand command = new SurveyFabButtonStateCommand(fabState);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (RegistrationSurveyView view : views) {
      view.setFabButtonState(fabState);
    }

    viewCommands.afterApply(command);
  }

  public class SurveyFabButtonStateCommand extends ViewCommand<RegistrationSurveyView> {
    public final FabButtonState fabState;

    SurveyFabButtonStateCommand(FabButtonState fabState) {
      // Latest-only strategy in this view state's own queue, so a re-attached view gets just the
      // most recent FAB state.
      super("setFabButtonState", AddToEndSingleStrategy.class);
      this.fabState = fabState;
    }

    @Override
    public void apply(RegistrationSurveyView view) {
      view.setFabButtonState(fabState);
    }
  }

  public class ShowSurveyCommand extends ViewCommand<RegistrationSurveyView> {
    public final String title;
    public final String subtitle;
    public final Survey survey;

    ShowSurveyCommand(String title, String subtitle, Survey survey) {
      // One-execution: the survey is pushed to a view once and not replayed on later re-attaches,
      // so a recreated view receives it again only through a new showSurvey call.
      super("showSurvey", OneExecutionStateStrategy.class);
      this.title = title;
      this.subtitle = subtitle;
      this.survey = survey;
    }

    @Override public void apply(RegistrationSurveyView view) {
      view.showSurvey(title, subtitle, survey);
    }
  }
}
