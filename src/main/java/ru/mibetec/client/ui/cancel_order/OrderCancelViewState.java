/*
 * Implements the order-cancel view as a Moxy view state: each call is wrapped in a command, queued
 * through viewCommands, and delivered to every attached view, or kept queued for replay if none is
 * attached. Most commands use AddToEndSingleTagStrategy with a tag shared by two opposite calls
 * (reasons, okButton, loading, text, okVisibility), so the queue holds only the latest call per
 * tag. The title and cancel text use AddToEndSingleStrategy, which keeps the latest command of
 * their own class. A view that attaches later therefore gets one final state per item instead of
 * the full call history.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelViewState extends MvpViewState<OrderCancelView> implements OrderCancelView {

  @Override
  public void clearReasons() {
    ClearReasonsCommand clearReasonsCommand = new ClearReasonsCommand();
    // The command is queued before the view check, so a call made while no view is attached is
    // still replayed later.
    viewCommands.beforeApply(clearReasonsCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.clearReasons();
    }

    // afterApply hands the command back to its strategy; the tag strategy leaves it in the queue,
    // so views that attach later get it too.
    viewCommands.afterApply(clearReasonsCommand);
  }

  @Override
  public void setCancelText(String text) {
    SetCancelTextCommand setCancelTextCommand = new SetCancelTextCommand(text);
    viewCommands.beforeApply(setCancelTextCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.setCancelText(text);
    }

    viewCommands.afterApply(setCancelTextCommand);
  }

  @Override
  public void enableOk() {
    // Shares the okButton tag with disableOk, so enableOk followed by disableOk leaves only
    // DisableOkCommand queued, and a reattached view gets a disabled button.
    EnableOkCommand enableOkCommand = new EnableOkCommand();
    viewCommands.beforeApply(enableOkCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.enableOk();
    }

    viewCommands.afterApply(enableOkCommand);
  }

  @Override
  public void setTitle(String title) {
    // Repeated titles collapse to the last one, because AddToEndSingleStrategy replaces by class.
    SetTitleCommand setTitleCommand = new SetTitleCommand(title);
    viewCommands.beforeApply(setTitleCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(setTitleCommand);
  }

  @Override
  public void disableOk() {
    DisableOkCommand disableOkCommand = new DisableOkCommand();
    viewCommands.beforeApply(disableOkCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.disableOk();
    }

    viewCommands.afterApply(disableOkCommand);
  }

  @Override
  public void hideLoading() {
    // Shares the loading tag with showLoading: showLoading and then hideLoading while detached
    // replays only hideLoading, so the view never receives showLoading.
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void setText(String text) {
    // Shares the text tag with hideText; whichever of the two was called last is the only one
    // replayed.
    SetTextCommand setTextCommand = new SetTextCommand(text);
    viewCommands.beforeApply(setTextCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.setText(text);
    }

    viewCommands.afterApply(setTextCommand);
  }

  @Override
  public void hideText() {
    HideTextCommand hideTextCommand = new HideTextCommand();
    viewCommands.beforeApply(hideTextCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.hideText();
    }

    viewCommands.afterApply(hideTextCommand);
  }

  @Override
  public void setOkVisibility(String visible) {
    // The visible string is passed to the view as given; it shares the okVisibility tag with
    // showOkVisibility, so the last of the two wins on replay.
    SetOkVisibilityCommand setOkVisibilityCommand = new SetOkVisibilityCommand(visible);
    viewCommands.beforeApply(setOkVisibilityCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.setOkVisibility(visible);
    }

    viewCommands.afterApply(setOkVisibilityCommand);
  }

  @Override
  public void setReasons(List reasons) {
    // Shares the reasons tag with clearReasons, so setReasons(list) followed by clearReasons()
    // replays only the clear, and the reverse order replays only the list.
    SetReasonsCommand setReasonsCommand = new SetReasonsCommand(reasons);
    viewCommands.beforeApply(setReasonsCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.setReasons(reasons);
    }

    viewCommands.afterApply(setReasonsCommand);
  }

  @Override
  public void showOkVisibility() {
    ShowOkVisibilityCommand showOkVisibilityCommand = new ShowOkVisibilityCommand();
    viewCommands.beforeApply(showOkVisibilityCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.showOkVisibility();
    }

    viewCommands.afterApply(showOkVisibilityCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for (OrderCancelView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  public class ClearReasonsCommand extends ViewCommand<OrderCancelView> {
		
    ClearReasonsCommand() {
      // The "reasons" tag equals SetReasonsCommand's; AddToEndSingleTagStrategy removes any queued
      // command with an equal tag before adding this one.
      super("reasons", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.clearReasons();
    }
  }

  public class SetCancelTextCommand extends ViewCommand<OrderCancelView> {
		
    public final String text;
    SetCancelTextCommand(String text) {
      // AddToEndSingleStrategy matches by class rather than tag, so only the latest cancel text is
      // kept.
      super("setCancelText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.setCancelText(text);
    }
  }

  public class EnableOkCommand extends ViewCommand<OrderCancelView> {
		
    EnableOkCommand() {
      super("okButton", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.enableOk();
    }
  }

  public class SetTitleCommand extends ViewCommand<OrderCancelView> {
		
    public final String title;
    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.setTitle(title);
    }
  }

  public class DisableOkCommand extends ViewCommand<OrderCancelView> {
		
    DisableOkCommand() {
      super("okButton", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.disableOk();
    }
  }

  public class HideLoadingCommand extends ViewCommand<OrderCancelView> {
		
    HideLoadingCommand() {
      super("loading", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class SetTextCommand extends ViewCommand<OrderCancelView> {
		
    public final String text;
    SetTextCommand(String text) {
      super("text", AddToEndSingleTagStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.setText(text);
    }
  }

  public class HideTextCommand extends ViewCommand<OrderCancelView> {
		
    HideTextCommand() {
      super("text", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.hideText();
    }
  }

  public class SetOkVisibilityCommand extends ViewCommand<OrderCancelView> {
		
    public final String visible;
    SetOkVisibilityCommand(String visible) {
      super("okVisibility", AddToEndSingleTagStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.setOkVisibility(visible);
    }
  }

  public class SetReasonsCommand extends ViewCommand<OrderCancelView> {
		
    public final List reasons;
    SetReasonsCommand(List reasons) {
      super("reasons", AddToEndSingleTagStrategy.class);
      // Keeps the list reference it was given, so changes made to that list after the call show up
      // when the command is replayed.
      this.reasons = reasons;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.setReasons(reasons);
    }
  }

  public class ShowOkVisibilityCommand extends ViewCommand<OrderCancelView> {
		
    ShowOkVisibilityCommand() {
      super("okVisibility", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.showOkVisibility();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<OrderCancelView> {
		
    ShowLoadingCommand() {
      super("loading", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(OrderCancelView mvpView) {
      mvpView.showLoading();
    }
  }
}
