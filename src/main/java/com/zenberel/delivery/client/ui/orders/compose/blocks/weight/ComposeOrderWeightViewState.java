/*
 * Records each presenter call as a Moxy command, queues it through viewCommands, forwards it to
 * every attached ComposeOrderWeightView, and keeps whatever its strategy allows for views that
 * attach later. It follows the same pattern as the transport-and-weight view state but has no
 * transport picker.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ComposeOrderWeightViewState
    extends MvpViewState<ComposeOrderWeightView> implements ComposeOrderWeightView {
  @Override
  public void showWeightSelection(String title, List items) {
    ShowWeightSelectionCommand showWeightSelectionCommand =
        new ShowWeightSelectionCommand(title, items);
    // Queued before the no-view check, so a picker request made while detached is delivered once
    // to the next view that attaches and then dropped by OneExecutionStateStrategy.
    viewCommands.beforeApply(showWeightSelectionCommand);

    if (hasNotView()) {
      return;
    }

    for (ComposeOrderWeightView view : views) {
      view.showWeightSelection(title, items);
    }

    viewCommands.afterApply(showWeightSelectionCommand);
  }

  public class ShowWeightSelectionCommand extends ViewCommand<ComposeOrderWeightView> {
    public final String title;

    public final List items;

    ShowWeightSelectionCommand(String title, List items) {
      super("displayWeightSelection", OneExecutionStateStrategy.class);

      this.title = title;
      this.items = items;
    }

    public void callView(ComposeOrderWeightView view) {
      view.showWeightSelection(title, items);
    }

    @Override
    public void apply(ComposeOrderWeightView view) {
      callView(view);
    }
  }

  @Override
  public void displayViewModel(ComposeOrderWeightViewModel viewModel) {
    DisplayViewModelCommand displayViewModelCommand = new DisplayViewModelCommand(viewModel);
    viewCommands.beforeApply(displayViewModelCommand);

    // Returning early skips afterApply; the queued view model stays pending until a view attaches
    // and replays it.
    if (hasNotView()) {
      return;
    }

    for (ComposeOrderWeightView view : views) {
      view.displayViewModel(viewModel);
    }

    viewCommands.afterApply(displayViewModelCommand);
  }

  public class DisplayViewModelCommand extends ViewCommand<ComposeOrderWeightView> {
    public final ComposeOrderWeightViewModel viewModel;

    DisplayViewModelCommand(ComposeOrderWeightViewModel viewModel) {
      // With AddToEndSingleStrategy a new command replaces any earlier one tagged
      // displayViewModel, so a reattaching view receives only the latest model, for example the
      // second of two calls.
      super("displayViewModel", AddToEndSingleStrategy.class);

      this.viewModel = viewModel;
    }

    public void callView(ComposeOrderWeightView view) {
      view.displayViewModel(viewModel);
    }

    @Override
    public void apply(ComposeOrderWeightView view) {
      callView(view);
    }
  }
}
