/*
 * Stands between the presenter and any attached TopUpEmailView instances: each method wraps its
 * call in a command, hands it to the view command queue, forwards the call to every attached view,
 * then lets the queue finish the command. Commands left in the queue are replayed on views that
 * attach later. Which earlier queued commands a new one replaces depends on the strategy and tag
 * each command class passes to its constructor.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpEmailViewState extends MvpViewState<TopUpEmailView> implements TopUpEmailView {

  @Override
  public void showFab() {
    ShowFabCommand command = new ShowFabCommand();
    // beforeApply runs before the view check so the command is queued even with no view attached;
    // the early return then skips afterApply and the command waits to be replayed when a view
    // attaches. Every method here follows this same order.
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.showFab();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setSubTitle(String subTitle) {
    SetSubTitleCommand command = new SetSubTitleCommand(subTitle);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.setSubTitle(subTitle);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    SetTitleCommand command = new SetTitleCommand(title);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void resetFab() {
    ResetFabCommand command = new ResetFabCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.resetFab();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showInputError(String errorMessage) {
    ShowInputErrorCommand command = new ShowInputErrorCommand(errorMessage);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.showInputError(errorMessage);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearInputError() {
    ClearInputErrorCommand command = new ClearInputErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.clearInputError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideFab() {
    HideFabCommand command = new HideFabCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TopUpEmailView view : views) {
      view.hideFab();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The three fab commands share the tag "fab" under a tag-based strategy, so each removes any
   * queued command with that tag: after showFab, hideFab, resetFab only resetFab stays queued, and
   * a newly attached view gets just resetFab.
   */
  public class ShowFabCommand extends ViewCommand<TopUpEmailView> {
    ShowFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.showFab();
    }
  }

  public class SetSubTitleCommand extends ViewCommand<TopUpEmailView> {
    public final String subTitle;

    SetSubTitleCommand(String subTitle) {
      // AddToEndSingleStrategy removes earlier queued commands of this same class, so
      // setSubTitle("A") then setSubTitle("B") leaves only "B" to replay.
      super("setSubTitle", AddToEndSingleStrategy.class);
      this.subTitle = subTitle;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.setSubTitle(subTitle);
    }
  }

  public class SetTitleCommand extends ViewCommand<TopUpEmailView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.setTitle(title);
    }
  }

  public class ResetFabCommand extends ViewCommand<TopUpEmailView> {
    ResetFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.resetFab();
    }
  }

  public class ShowInputErrorCommand extends ViewCommand<TopUpEmailView> {
    public final String errorMessage;

    ShowInputErrorCommand(String errorMessage) {
      // Showing and clearing the error are separate classes, so each replaces only its own kind:
      // showInputError("a"), clearInputError(), showInputError("b") leaves clear then show "b"
      // queued, and a new view ends up showing "b"; a show followed by a clear leaves it cleared.
      super("showInputError", AddToEndSingleStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.showInputError(errorMessage);
    }
  }

  public class ClearInputErrorCommand extends ViewCommand<TopUpEmailView> {
    ClearInputErrorCommand() {
      super("clearInputError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.clearInputError();
    }
  }

  public class HideFabCommand extends ViewCommand<TopUpEmailView> {
    HideFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.hideFab();
    }
  }
}
