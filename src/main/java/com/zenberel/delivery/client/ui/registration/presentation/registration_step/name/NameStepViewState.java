/*
 * Moxy view state that stands between the name-step presenter and its NameStepView instances. Each
 * view method builds a command holding its arguments, hands it to the viewCommands queue, calls
 * the same method on every attached view and then notifies the queue again; a view that attaches
 * later is brought up to date by replaying whatever the queue still holds. Which calls survive for
 * replay is set by the strategy each command class names in its constructor, so changing a
 * strategy changes what a recreated screen shows.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NameStepViewState extends MvpViewState<NameStepView> implements NameStepView {

  @Override
  public void showTitle(CharSequence title) {
    ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
    // Recording happens before the attached-view check, so a title set while no view exists still
    // reaches the next view to attach.
    viewCommands.beforeApply(showTitleCommand);
    // Returning here skips afterApply, which keeps one-execution commands queued so they fire once
    // a view attaches.
    if (hasNotView()) return;
    // Every attached view receives the same arguments.
    for (NameStepView view : views) {
      view.showTitle(title);
    }
    viewCommands.afterApply(showTitleCommand);
  }

  @Override
  public void preloadSuccessfulRegistrationImage(String url) {
    PreloadSuccessfulRegistrationImageCommand preloadSuccessfulRegistrationImageCommand = new PreloadSuccessfulRegistrationImageCommand(url);
    viewCommands.beforeApply(preloadSuccessfulRegistrationImageCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.preloadSuccessfulRegistrationImage(url);
    }
    viewCommands.afterApply(preloadSuccessfulRegistrationImageCommand);
  }

  @Override
  public void showErrorMessage(String message) {
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(showErrorMessageCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.showErrorMessage(message);
    }
    viewCommands.afterApply(showErrorMessageCommand);
  }

  @Override
  public void showInputError(String text) {
    ShowInputErrorCommand showInputErrorCommand = new ShowInputErrorCommand(text);
    viewCommands.beforeApply(showInputErrorCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.showInputError(text);
    }
    viewCommands.afterApply(showInputErrorCommand);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    viewCommands.beforeApply(hideKeyboardCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.hideKeyboard();
    }
    viewCommands.afterApply(hideKeyboardCommand);
  }

  @Override
  public void clearInputError() {
    ClearInputErrorCommand clearInputErrorCommand = new ClearInputErrorCommand();
    viewCommands.beforeApply(clearInputErrorCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.clearInputError();
    }
    viewCommands.afterApply(clearInputErrorCommand);
  }

  @Override
  public void setUserInput(String text) {
    SetUserInputCommand setUserInputCommand = new SetUserInputCommand(text);
    viewCommands.beforeApply(setUserInputCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.setUserInput(text);
    }
    viewCommands.afterApply(setUserInputCommand);
  }

  @Override
  public void setFabButtonState(FabButtonState state) {
    SetFabButtonStateCommand setFabButtonStateCommand = new SetFabButtonStateCommand(state);
    viewCommands.beforeApply(setFabButtonStateCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.setFabButtonState(state);
    }
    viewCommands.afterApply(setFabButtonStateCommand);
  }

  @Override
  public void showDescription(CharSequence description) {
    ShowDescriptionCommand showDescriptionCommand = new ShowDescriptionCommand(description);
    viewCommands.beforeApply(showDescriptionCommand);
    if (hasNotView()) return;
    for (NameStepView view : views) {
      view.showDescription(description);
    }
    viewCommands.afterApply(showDescriptionCommand);
  }

  public class ShowTitleCommand extends ViewCommand {
    public final CharSequence title;

    ShowTitleCommand(CharSequence title) {
      // AddToEndSingle: a later showTitle drops the earlier one from the queue, so after
      // showTitle("A") and showTitle("B") a new view only receives "B".
      super("showTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    public void dispatch(NameStepView view) {
      view.showTitle(title);
    }

    /**
     * apply is what the queue calls during replay; it casts the view back to NameStepView before
     * dispatching.
     */
    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class ShowDescriptionCommand extends ViewCommand {
    public final CharSequence description;

    ShowDescriptionCommand(CharSequence description) {
      // Replaces any queued description, so only the latest is replayed.
      super("showDescription", AddToEndSingleStrategy.class);
      this.description = description;
    }

    public void dispatch(NameStepView view) {
      view.showDescription(description);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class SetFabButtonStateCommand extends ViewCommand {
    public final FabButtonState state;

    SetFabButtonStateCommand(FabButtonState state) {
      // Only the latest FAB state is replayed, so a recreated view restores the button as last set
      // rather than cycling through earlier states.
      super("setFabButtonState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    public void dispatch(NameStepView view) {
      view.setFabButtonState(state);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class SetUserInputCommand extends ViewCommand {
    public final String input;

    SetUserInputCommand(String input) {
      // Keeps only the last text pushed, which is written back into the field when a view
      // attaches.
      super("setUserInput", AddToEndSingleStrategy.class);
      this.input = input;
    }

    public void dispatch(NameStepView view) {
      view.setUserInput(input);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class PreloadSuccessfulRegistrationImageCommand extends ViewCommand {
    public final String url;

    PreloadSuccessfulRegistrationImageCommand(String url) {
      // Only the most recent URL is kept, so a recreated view preloads one image, not every URL
      // requested before.
      super("preloadSuccessfulRegistrationImage", AddToEndSingleStrategy.class);
      this.url = url;
    }

    public void dispatch(NameStepView view) {
      view.preloadSuccessfulRegistrationImage(url);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class HideKeyboardCommand extends ViewCommand {
    HideKeyboardCommand() {
      // Tagged "keyboard" with the tag strategy; as the only command under that tag here, repeated
      // hideKeyboard calls keep a single queued entry, which is replayed to a newly attached view.
      super("keyboard", AddToEndSingleTagStrategy.class);
    }

    public void dispatch(NameStepView view) {
      view.hideKeyboard();
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class ShowInputErrorCommand extends ViewCommand {
    public final String text;

    ShowInputErrorCommand(String text) {
      // One-execution: the error reaches attached views once and is then dropped, so a recreated
      // view shows no inline error unless the presenter sends it again.
      super("showInputError", OneExecutionStateStrategy.class);
      this.text = text;
    }

    public void dispatch(NameStepView view) {
      view.showInputError(text);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class ClearInputErrorCommand extends ViewCommand {
    ClearInputErrorCommand() {
      // Unlike showInputError this one is kept for replay: after showInputError("x") then
      // clearInputError(), a view attaching later receives only the clear, since the error command
      // already left the queue.
      super("clearInputError", AddToEndSingleStrategy.class);
    }

    public void dispatch(NameStepView view) {
      view.clearInputError();
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand {
    public final String message;

    ShowErrorMessageCommand(String message) {
      // Kept only until delivered once; a message raised while no view is attached waits in the
      // queue and is shown on the next attach.
      super("showErrorMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    public void dispatch(NameStepView view) {
      view.showErrorMessage(message);
    }

    @Override
    public void apply(MvpView view) {
      dispatch((NameStepView)view);
    }
  }
}
