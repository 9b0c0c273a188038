/*
 * Relays exit() to the attached flow views through Moxy's command queue, so an exit issued while
 * no view is attached is kept and runs once a view attaches.
 */
package ru.mibetec.client.ui.top_up;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpFlowViewState extends MvpViewState<TopUpFlowView> implements TopUpFlowView {
  @Override
  public void exit() {
    ExitCommand command = new ExitCommand();
    viewCommands.beforeApply(command);

    // Returning here skips afterApply, so the one-execution command stays queued until a view
    // attaches and runs it.
    if (hasNotView()) {
      return;
    }

    for (TopUpFlowView view : views) {
      view.exit();
    }

    viewCommands.afterApply(command);
  }

  public class ExitCommand extends ViewCommand<TopUpFlowView> {
    ExitCommand() {
      super("exit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopUpFlowView view) {
      view.exit();
    }
  }
}
