/*
 * Sits in front of the attached SyveViaView instances using Moxy's view state, so calls reach
 * every attached view and are replayed to views that attach later. Each interface method wraps the
 * call in a command object and hands it to viewCommands.beforeApply to record it. Then, if any
 * view is attached, it calls the same method on each view and reports afterApply. With no view
 * attached the command is only recorded. Each nested command class keeps its arguments, and its
 * apply method casts the MvpView back to SyveViaView and calls the matching method.
 */
package ru.mibetec.ui.tariff_details.details;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SyveViaViewState extends MvpViewState implements SyveViaView {

  @Override
  public void showSelectionButton() {
    SyveViaViewState.ShowSelectionButtonCommand command =
        new SyveViaViewState.ShowSelectionButtonCommand();
    this.viewCommands.beforeApply(command);
    // Returning here skips afterApply, so the command stays only in the queue that beforeApply
    // filled, ready for a view that attaches later.
    if (this.hasNotView()) {
      return;
    }

    // Every attached view gets the call, in the order the view set iterates.
    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SyveViaView view = (SyveViaView) iterator.next();
      view.showSelectionButton();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void hideSelectionButton() {
    SyveViaViewState.HideSelectionButtonCommand command = new SyveViaViewState.HideSelectionButtonCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SyveViaView view = (SyveViaView) iterator.next();
      view.hideSelectionButton();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void exit() {
    SyveViaViewState.ExitCommand command = new SyveViaViewState.ExitCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SyveViaView view = (SyveViaView) iterator.next();
      view.exit();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void setButtonText(String text) {
    SyveViaViewState.SetButtonTextCommand command =
        new SyveViaViewState.SetButtonTextCommand(text);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SyveViaView view = (SyveViaView) iterator.next();
      view.setButtonText(text);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void initPages() {
    SyveViaViewState.InitPagesCommand command = new SyveViaViewState.InitPagesCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SyveViaView view = (SyveViaView) iterator.next();
      view.initPages();
    }
    this.viewCommands.afterApply(command);
  }

  public class HideSelectionButtonCommand extends ViewCommand {
    HideSelectionButtonCommand() {
      // Shares the tag "selectionButton" with ShowSelectionButtonCommand under
      // AddToEndSingleTagStrategy, so a new show or hide replaces the earlier one of either kind.
      // For example, show then hide leaves only hide queued for replay.
      super("selectionButton", AddToEndSingleTagStrategy.class);
    }

    public void execute(SyveViaView view) {
      view.hideSelectionButton();
    }

    @Override
    public void apply(MvpView t) {
      execute((SyveViaView) t);
    }
  }

  public class ShowSelectionButtonCommand extends ViewCommand {
    ShowSelectionButtonCommand() {
      super("selectionButton", AddToEndSingleTagStrategy.class);
    }

    public void execute(SyveViaView view) {
      view.showSelectionButton();
    }

    @Override
    public void apply(MvpView view) {
      execute((SyveViaView) view);
    }
  }

  public class ExitCommand extends ViewCommand {
    ExitCommand() {
      // AddToEndSingleStrategy keeps only the latest command of this class, moved to the end of
      // the queue, so repeated exits are replayed once.
      super("exit", AddToEndSingleStrategy.class);
    }

    public void execute(SyveViaView view) {
      view.exit();
    }

    @Override
    public void apply(MvpView t) {
      execute((SyveViaView)t);
    }
  }

  public class SetButtonTextCommand extends ViewCommand {
    /**
     * Captured when the call is made, so a replay shows the text given by the most recent call.
     */
    public final String text;

    SetButtonTextCommand(String text) {
      // Calling setButtonText("A") and then setButtonText("B") leaves one command holding "B" in
      // the queue.
      super("setButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    public void execute(SyveViaView view) {
      view.setButtonText(this.text);
    }

    @Override
    public void apply(MvpView view) {
      execute((SyveViaView)view);
    }
  }

  public class InitPagesCommand extends ViewCommand {
    InitPagesCommand() {
      // Only one initPages command is kept, so a view that attaches is told to initialize its
      // pages once per replay.
      super("initPages", AddToEndSingleStrategy.class);
    }

    public void execute(SyveViaView view) {
      view.initPages();
    }

    @Override
    public void apply(MvpView view) {
      execute((SyveViaView)view);
    }
  }
}
