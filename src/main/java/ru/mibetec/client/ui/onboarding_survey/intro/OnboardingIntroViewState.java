/*
 * Moxy view state for the intro screen. Each setter wraps its text in a command, records it with
 * viewCommands.beforeApply, forwards the call to every attached view, then calls afterApply. When
 * no view is attached, the setter returns right after recording, so the command is kept and
 * replayed when a view attaches. Every command uses AddToEndSingleStrategy, which drops older
 * commands of the same class, so a view that reattaches receives only the latest value of each
 * setter.
 */
package ru.mibetec.client.ui.onboarding_survey.intro;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnboardingIntroViewState extends MvpViewState<OnboardingIntroView> implements OnboardingIntroView {
  @Override
  public void setSkipButtonText(String text) {
    final SetSkipButtonTextCommand command = new SetSkipButtonTextCommand(text);
    // Recording happens before the view check so the value survives while no view is attached. For
    // example, setTitle("A") then setTitle("B") with no view leaves only SetTitleCommand("B") to
    // replay.
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingIntroView view : this.views) {
      view.setSkipButtonText(text);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetSkipButtonTextCommand extends ViewCommand<OnboardingIntroView> {
    public final String text;

    SetSkipButtonTextCommand(String text) {
      // The tag string and strategy class decide how Moxy stores the command. Changing the
      // strategy changes what a reattached view sees.
      super("setSkipButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OnboardingIntroView mvpView) {
      mvpView.setSkipButtonText(text);
    }
  }

  @Override
  public void setToSurveyButtonText(String text) {
    final SetToSurveyButtonTextCommand command = new SetToSurveyButtonTextCommand(text);
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingIntroView view : this.views) {
      view.setToSurveyButtonText(text);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetToSurveyButtonTextCommand extends ViewCommand<OnboardingIntroView> {
    public final String text;

    SetToSurveyButtonTextCommand(String text) {
      super("setToSurveyButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OnboardingIntroView mvpView) {
      mvpView.setToSurveyButtonText(text);
    }
  }

  @Override
  public void setTitle(String text) {
    final SetTitleCommand command = new SetTitleCommand(text);
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingIntroView view : this.views) {
      view.setTitle(text);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetTitleCommand extends ViewCommand<OnboardingIntroView> {
    public final String text;

    SetTitleCommand(String text) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OnboardingIntroView mvpView) {
      mvpView.setTitle(text);
    }
  }

  @Override
  public void setText(String text) {
    final SetTextCommand command = new SetTextCommand(text);
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingIntroView view : this.views) {
      view.setText(text);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetTextCommand extends ViewCommand<OnboardingIntroView> {
    public final String text;

    SetTextCommand(String text) {
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OnboardingIntroView mvpView) {
      mvpView.setText(text);
    }
  }
}
