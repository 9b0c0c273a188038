/*
 * Moxy view state for RegistrationFlowView: each method wraps its arguments in a command, records
 * it in the viewCommands queue, forwards the call to every attached view, then lets the queue's
 * strategy finish. Commands still queued are replayed to a view when it attaches, so the strategy
 * named in each command's constructor decides what a new or recreated view sees. The command
 * classes only hold arguments and route apply to the matching view method.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationFlowViewState extends MvpViewState<RegistrationFlowView> implements RegistrationFlowView {

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    // Queued before the view check, so the command is kept for replay even when no view is
    // attached.
    viewCommands.beforeApply(showProgressCommand);
    // With no view, afterApply is skipped; a one-execution command therefore stays queued until a
    // view attaches and receives it.
    if (hasNotView()) return;
    for (RegistrationFlowView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void closeView(boolean requestSignIn, String email) {
    CloseViewCommand closeViewCommand = new CloseViewCommand(requestSignIn, email);
    viewCommands.beforeApply(closeViewCommand);
    if (hasNotView()) return;
    for (RegistrationFlowView view : views) {
      view.closeView(requestSignIn, email);
    }
    viewCommands.afterApply(closeViewCommand);
  }

  @Override
  public void setStepsText(String text) {
    SetStepsTextCommand setStepsTextCommand = new SetStepsTextCommand(text);
    viewCommands.beforeApply(setStepsTextCommand);
    if (hasNotView()) return;
    for (RegistrationFlowView view : views) {
      view.setStepsText(text);
    }
    viewCommands.afterApply(setStepsTextCommand);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);
    if (hasNotView()) return;
    for (RegistrationFlowView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand {
    ShowProgressCommand() {
      // Shares the tag "progress" with HideProgressCommand, so under the tag strategy each
      // replaces the other: showProgress then hideProgress leaves only the hide queued, and a view
      // attached afterwards never sees the progress shown.
      super("progress", AddToEndSingleTagStrategy.class);
    }

    public void dispatch(RegistrationFlowView view) {
      view.showProgress();
    }

    @Override
    public void apply(MvpView view) {
      dispatch((RegistrationFlowView)view);
    }
  }

  public class CloseViewCommand extends ViewCommand {
    public final boolean requestSignIn;

    public final String email;

    CloseViewCommand(boolean requestSignIn, String email) {
      // One-execution: dropped from the queue after reaching a view, so a recreated view is not
      // closed again.
      super("closeView", OneExecutionStateStrategy.class);
      this.requestSignIn = requestSignIn;
      this.email = email;
    }

    public void dispatch(RegistrationFlowView view) {
      view.closeView(requestSignIn, email);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((RegistrationFlowView)view);
    }
  }

  public class SetStepsTextCommand extends ViewCommand {
    public final String text;

    SetStepsTextCommand(String text) {
      // Only the latest step text is kept for replay.
      super("setStepsText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    public void dispatch(RegistrationFlowView view) {
      view.setStepsText(text);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((RegistrationFlowView)view);
    }
  }

  public class HideProgressCommand extends ViewCommand {
    HideProgressCommand() {
      super("progress", AddToEndSingleTagStrategy.class);
    }

    public void dispatch(RegistrationFlowView view) {
      view.hideProgress();
    }

    @Override
    public void apply(MvpView view) {
      dispatch((RegistrationFlowView)view);
    }
  }
}
