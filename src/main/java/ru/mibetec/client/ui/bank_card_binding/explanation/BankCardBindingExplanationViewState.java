/*
 * Implements the explanation view as a Moxy view state that records each call as a command and
 * forwards it to every attached view. Each method first hands its command to viewCommands, then
 * returns early if no view is attached, so the command stays queued and is replayed when a view
 * attaches. Otherwise it calls each view and lets the strategy finish with afterApply. Text and
 * button commands keep only their latest instance in the queue, while the keyboard command runs
 * once.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingExplanationViewState extends MvpViewState<BankCardBindingExplanationView> implements BankCardBindingExplanationView {

  @Override
  public void showButton() {
    ShowButtonCommand showButtonCommand = new ShowButtonCommand();
    // The command is queued before the view check, so a call made while no view is attached is not
    // lost; moving this below the check would drop it.
    viewCommands.beforeApply(showButtonCommand);

    if (hasNotView()) return;

    for (BankCardBindingExplanationView view : views) {
      view.showButton();
    }

    viewCommands.afterApply(showButtonCommand);
  }

  @Override
  public void setText(String text) {
    SetTextCommand setTextCommand = new SetTextCommand(text);
    viewCommands.beforeApply(setTextCommand);

    if (hasNotView()) return;

    for (BankCardBindingExplanationView view : views) {
      view.setText(text);
    }

    viewCommands.afterApply(setTextCommand);
  }

  @Override
  public void setButtonText(String text) {
    SetButtonTextCommand setButtonTextCommand = new SetButtonTextCommand(text);
    viewCommands.beforeApply(setButtonTextCommand);

    if (hasNotView()) return;

    for (BankCardBindingExplanationView view : views) {
      view.setButtonText(text);
    }

    viewCommands.afterApply(setButtonTextCommand);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    viewCommands.beforeApply(hideKeyboardCommand);

    if (hasNotView()) return;

    for (BankCardBindingExplanationView view : views) {
      view.hideKeyboard();
    }

    // With OneExecutionStateStrategy this removes the delivered command, so a later reattach does
    // not hide the keyboard again; the early return above skips this, so a call made while
    // detached still runs once on attach.
    viewCommands.afterApply(hideKeyboardCommand);
  }

  public class ShowButtonCommand extends ViewCommand<BankCardBindingExplanationView> {
		
    ShowButtonCommand() {
      super("showButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(BankCardBindingExplanationView mvpView) {
      mvpView.showButton();
    }
  }

  public class SetTextCommand extends ViewCommand<BankCardBindingExplanationView> {
		
    public final String text;
    SetTextCommand(String text) {
      // AddToEndSingleStrategy removes earlier commands of the same class, so after setText("a")
      // and then setText("b") only "b" is replayed.
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(BankCardBindingExplanationView mvpView) {
      mvpView.setText(text);
    }
  }

  public class SetButtonTextCommand extends ViewCommand<BankCardBindingExplanationView> {
		
    public final String text;
    SetButtonTextCommand(String text) {
      super("setButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(BankCardBindingExplanationView mvpView) {
      mvpView.setButtonText(text);
    }
  }

  public class HideKeyboardCommand extends ViewCommand<BankCardBindingExplanationView> {
		
    HideKeyboardCommand() {
      super("hideKeyboard", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BankCardBindingExplanationView mvpView) {
      mvpView.hideKeyboard();
    }
  }
}
