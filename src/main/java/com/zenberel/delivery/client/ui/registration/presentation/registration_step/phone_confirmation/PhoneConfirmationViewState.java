/*
 * Moxy view state for the phone confirmation screen: each call the presenter makes is recorded as
 * a command and forwarded to every attached view. Each method builds its command, queues it before
 * applying, stops when no view is attached so the queued command can be replayed later, and
 * otherwise calls each view and then notifies the queue after applying. The strategy passed in
 * each command's constructor decides what the queue keeps, separating persistent screen state from
 * one-off messages.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneConfirmationViewState extends MvpViewState<PhoneConfirmationView> implements PhoneConfirmationView {
  @Override
  public void setBodyText(String bodyText) {
    PhoneConfirmationViewState.SetBodyTextCommand command = new PhoneConfirmationViewState.SetBodyTextCommand(bodyText);
    // Queueing happens before the no-view check, so a call made while the screen is detached is
    // not lost; the command's strategy decides whether it replaces an earlier queued command.
    viewCommands.beforeApply(command);

    // With no attached view, returning here skips afterApply, leaving the command queued so it is
    // applied when a view attaches.
    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.setBodyText(bodyText);
    }

    // afterApply lets the queue drop commands whose strategy keeps them only until executed, such
    // as the error commands below.
    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorMessage(String message) {
    // Unlike body text, this message uses a one-execution strategy: it reaches a view once and is
    // not restored on a later re-attach, unless it was issued while no view was attached.
    PhoneConfirmationViewState.ShowErrorMessageCommand command = new PhoneConfirmationViewState.ShowErrorMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.showErrorMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showInputError(String message) {
    PhoneConfirmationViewState.ShowInputErrorCommand command = new PhoneConfirmationViewState.ShowInputErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.showInputError(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setRequiredCodeLength(int length) {
    SetRequiredCodeLengthCommand command = new SetRequiredCodeLengthCommand(length);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.setRequiredCodeLength(length);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearInputError() {
    ClearInputErrorCommand command = new ClearInputErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.clearInputError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setSendAgainText(String text, int remainingSeconds) {
    // Text and remaining seconds travel in one command, so a replay restores a matching pair; each
    // new countdown value replaces the previously queued one instead of piling up.
    SetSendAgainTextCommand command = new SetSendAgainTextCommand(text, remainingSeconds);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.setSendAgainText(text, remainingSeconds);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setUserInput(String input) {
    SetUserInputCommand command = new SetUserInputCommand(input);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.setUserInput(input);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setFabButtonState(FabButtonState fabState) {
    SetFabButtonStateCommand command = new SetFabButtonStateCommand(fabState);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PhoneConfirmationView view : views) {
      view.setFabButtonState(fabState);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each command keeps its arguments in final fields so the queue can repeat the exact call on a
   * newly attached view; the tag given to super names the command for the strategy.
   */
  public class SetFabButtonStateCommand extends ViewCommand<PhoneConfirmationView> {
    public final FabButtonState fabState;

    SetFabButtonStateCommand(FabButtonState fabState) {
      // Only the latest FAB state stays queued: a new one takes the place of the earlier command,
      // so a re-attached view sees the current state only.
      super("setFabButtonState", AddToEndSingleStrategy.class);
      this.fabState = fabState;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.setFabButtonState(fabState);
    }
  }

  public class SetBodyTextCommand extends ViewCommand<PhoneConfirmationView> {
    public final String bodyText;

    SetBodyTextCommand(String bodyText) {
      super("setBodyText", AddToEndSingleStrategy.class);
      this.bodyText = bodyText;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.setBodyText(bodyText);
    }
  }

  public class SetSendAgainTextCommand extends ViewCommand<PhoneConfirmationView> {
    public final String text;
    public final int remainingSeconds;

    SetSendAgainTextCommand(String text, int remainingSeconds) {
      super("setSendAgainText", AddToEndSingleStrategy.class);
      this.text = text;
      this.remainingSeconds = remainingSeconds;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.setSendAgainText(text, remainingSeconds);
    }
  }

  public class SetUserInputCommand extends ViewCommand<PhoneConfirmationView> {
    public final String input;

    SetUserInputCommand(String input) {
      super("setUserInput", AddToEndSingleStrategy.class);
      this.input = input;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.setUserInput(input);
    }
  }

  public class SetRequiredCodeLengthCommand extends ViewCommand<PhoneConfirmationView> {
    public final int length;

    SetRequiredCodeLengthCommand(int length) {
      super("setRequiredCodeLength", AddToEndSingleStrategy.class);
      this.length = length;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.setRequiredCodeLength(length);
    }
  }

  public class ShowInputErrorCommand extends ViewCommand<PhoneConfirmationView> {
    public final String message;

    ShowInputErrorCommand(String message) {
      // One-execution strategy: an input error is delivered once and is not shown again when the
      // view is recreated after seeing it.
      super("showInputError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.showInputError(message);
    }
  }

  public class ClearInputErrorCommand extends ViewCommand<PhoneConfirmationView> {
    ClearInputErrorCommand() {
      // No arguments are stored, so replaying this command simply clears the field error again.
      super("clearInputError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.clearInputError();
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<PhoneConfirmationView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PhoneConfirmationView view) {
      view.showErrorMessage(message);
    }
  }
}
