/*
 * Moxy view state for the outro screen, built the same way as the intro one. Each method builds a
 * command, records it with beforeApply, forwards the call to every attached view if there are any,
 * then calls afterApply. All four commands use AddToEndSingleStrategy, so only the newest of each
 * kind is kept for replay to a view that attaches later.
 */
package ru.mibetec.client.ui.onboarding_survey.outro;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnboardingOutroViewState extends MvpViewState<OnboardingOutroView> implements OnboardingOutroView {
  @Override
  public void setAvailableDeliveryTypes(List deliveryTypes) {
    final SetAvailableDeliveryTypesCommand command = new SetAvailableDeliveryTypesCommand(deliveryTypes);
    this.viewCommands.beforeApply(command);
    // Without a view the command is still recorded, so the delivery types reach the view once it
    // attaches.
    if (hasNotView()) return;
    for (OnboardingOutroView view : this.views) {
      view.setAvailableDeliveryTypes(deliveryTypes);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetAvailableDeliveryTypesCommand extends ViewCommand<OnboardingOutroView> {
    public final List deliveryTypes;

    SetAvailableDeliveryTypesCommand(List deliveryTypes) {
      super("setAvailableDeliveryTypes", AddToEndSingleStrategy.class);
      this.deliveryTypes = deliveryTypes;
    }

    @Override
    public void apply(OnboardingOutroView mvpView) {
      mvpView.setAvailableDeliveryTypes(deliveryTypes);
    }
  }

  @Override
  public void setTitle(String text) {
    final SetTitleCommand command = new SetTitleCommand(text);
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingOutroView view : this.views) {
      view.setTitle(text);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetTitleCommand extends ViewCommand<OnboardingOutroView> {
    public final String text;

    SetTitleCommand(String text) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OnboardingOutroView mvpView) {
      mvpView.setTitle(text);
    }
  }

  @Override
  public void setActionButtonText(String text) {
    final SetActionButtonTextCommand command = new SetActionButtonTextCommand(text);
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingOutroView view : this.views) {
      view.setActionButtonText(text);
    }
    this.viewCommands.afterApply(command);
  }

  public class SetActionButtonTextCommand extends ViewCommand<OnboardingOutroView> {
    public final String text;

    SetActionButtonTextCommand(String text) {
      super("setActionButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OnboardingOutroView mvpView) {
      mvpView.setActionButtonText(text);
    }
  }

  @Override
  public void onOnBoardingSurveyFinished(String message) {
    // This command uses the same strategy as the setters. AddToEndSingleStrategy keeps the command
    // after it is applied, so each later attach replays the finished message again.
    final OnSurveyFinishedCommand command = new OnSurveyFinishedCommand(message);
    this.viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (OnboardingOutroView view : this.views) {
      view.onOnBoardingSurveyFinished(message);
    }
    this.viewCommands.afterApply(command);
  }

  public class OnSurveyFinishedCommand extends ViewCommand<OnboardingOutroView> {
    /**
     * The field named text holds the message. The tag passed to super is the view method's name,
     * not this class's name.
     */
    public final String text;

    OnSurveyFinishedCommand(String message) {
      super("onOnBoardingSurveyFinished", AddToEndSingleStrategy.class);
      this.text = message;
    }

    @Override
    public void apply(OnboardingOutroView mvpView) {
      mvpView.onOnBoardingSurveyFinished(text);
    }
  }
}
