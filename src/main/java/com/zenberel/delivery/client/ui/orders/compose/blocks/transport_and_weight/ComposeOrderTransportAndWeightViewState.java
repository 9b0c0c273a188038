/*
 * Stands between the presenter and any attached ComposeOrderTransportAndWeightView, recording each
 * call as a Moxy command so it can be replayed to views that attach later. Every method follows
 * the same order: build the command, register it with viewCommands.beforeApply, stop if no view is
 * attached, otherwise forward the call to each attached view, then call afterApply. The two picker
 * commands use OneExecutionStateStrategy, while the view-model command uses
 * AddToEndSingleStrategy, and that choice decides what survives for replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ComposeOrderTransportAndWeightViewState
    extends MvpViewState<ComposeOrderTransportAndWeightView>
    implements ComposeOrderTransportAndWeightView {
  @Override
  public void showTransportTypeSelection(String title, List items) {
    ShowTransportTypeSelectionCommand showTransportTypeSelectionCommand =
        new ShowTransportTypeSelectionCommand(title, items);
    // beforeApply runs before the view check, so even with no view attached the command is queued
    // and will reach the next view that attaches.
    viewCommands.beforeApply(showTransportTypeSelectionCommand);

    if (hasNotView()) {
      return;
    }

    for (ComposeOrderTransportAndWeightView view : views) {
      view.showTransportTypeSelection(title, items);
    }

    // afterApply lets the strategy drop the command once it has been delivered; under
    // OneExecutionStateStrategy a picker already shown is not reopened when the view reattaches.
    viewCommands.afterApply(showTransportTypeSelectionCommand);
  }

  public class ShowTransportTypeSelectionCommand extends ViewCommand<ComposeOrderTransportAndWeightView> {
    public final String title;

    public final List items;

    ShowTransportTypeSelectionCommand(String title, List items) {
      super("displayTransportTypeSelection", OneExecutionStateStrategy.class);

      this.title = title;
      this.items = items;
    }

    public void callView(ComposeOrderTransportAndWeightView view) {
      view.showTransportTypeSelection(title, items);
    }

    /**
     * Replay on a newly attached view goes through apply, which makes the same call as the live
     * path in showTransportTypeSelection.
     */
    @Override
    public void apply(ComposeOrderTransportAndWeightView view) {
      callView(view);
    }
  }

  @Override
  public void showWeightSelection(String title, List items) {
    ShowWeightSelectionCommand showWeightSelectionCommand =
        new ShowWeightSelectionCommand(title, items);
    viewCommands.beforeApply(showWeightSelectionCommand);

    if (hasNotView()) {
      return;
    }

    for (ComposeOrderTransportAndWeightView view : views) {
      view.showWeightSelection(title, items);
    }

    viewCommands.afterApply(showWeightSelectionCommand);
  }

  public class ShowWeightSelectionCommand extends ViewCommand<ComposeOrderTransportAndWeightView> {
    public final String title;

    public final List items;

    ShowWeightSelectionCommand(String title, List items) {
      super("displayWeightSelection", OneExecutionStateStrategy.class);

      this.title = title;
      this.items = items;
    }

    public void callView(ComposeOrderTransportAndWeightView view) {
      view.showWeightSelection(title, items);
    }

    @Override
    public void apply(ComposeOrderTransportAndWeightView view) {
      callView(view);
    }
  }

  @Override
  public void displayViewModel(ComposeOrderTransportAndWeightViewModel viewModel) {
    DisplayViewModelCommand displayViewModelCommand = new DisplayViewModelCommand(viewModel);
    viewCommands.beforeApply(displayViewModelCommand);

    if (hasNotView()) {
      return;
    }

    for (ComposeOrderTransportAndWeightView view : views) {
      view.displayViewModel(viewModel);
    }

    viewCommands.afterApply(displayViewModelCommand);
  }

  public class DisplayViewModelCommand extends ViewCommand<ComposeOrderTransportAndWeightView> {
    public final ComposeOrderTransportAndWeightViewModel viewModel;

    DisplayViewModelCommand(ComposeOrderTransportAndWeightViewModel viewModel) {
      // AddToEndSingleStrategy removes earlier commands with this tag before appending, so after
      // three displayViewModel calls only the third view model is replayed on reattach.
      super("displayViewModel", AddToEndSingleStrategy.class);

      this.viewModel = viewModel;
    }

    public void callView(ComposeOrderTransportAndWeightView view) {
      view.displayViewModel(viewModel);
    }

    @Override
    public void apply(ComposeOrderTransportAndWeightView view) {
      callView(view);
    }
  }
}
