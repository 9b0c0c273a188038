/*
 * Records each rearrange-address view call as a Moxy command and forwards it to every attached
 * view, queueing it for views that attach later. setText uses AddToEndSingleStrategy, so only the
 * latest text is replayed; showRearrangeAddress and closeRearrangeAddress use
 * OneExecutionStateStrategy, so each is delivered once. Each method queues before checking for
 * views and calls afterApply only after direct delivery.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RearrangeAddressViewState extends MvpViewState<ComposeOrderRearrangeAddressView>
  implements ComposeOrderRearrangeAddressView {

  @Override
  public void setText(String text) {
    SetTextCommand command = new SetTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderRearrangeAddressView view : views) {
      view.setText(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void closeRearrangeAddress() {
    CloseRearrangeAddressCommand command = new CloseRearrangeAddressCommand();
    viewCommands.beforeApply(command);

    // Without views, the close command waits in the queue and runs once on attach.
    if (hasNotView()) return;

    for (ComposeOrderRearrangeAddressView view : views) {
      view.closeRearrangeAddress();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRearrangeAddress(List addresses) {
    // The list reference is stored in the command as given, so changes made to it before a
    // deferred apply are what the view receives.
    ShowRearrangeAddressCommand command = new ShowRearrangeAddressCommand(addresses);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ComposeOrderRearrangeAddressView view : views) {
      view.showRearrangeAddress(addresses);
    }

    viewCommands.afterApply(command);
  }


  public class SetTextCommand extends ViewCommand {
    public final String text;

    SetTextCommand(String text) {
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((ComposeOrderRearrangeAddressView)mvpView).setText(text);
    }
  }

  public class ShowRearrangeAddressCommand extends ViewCommand {
    public final List addresses;

    ShowRearrangeAddressCommand(List addresses) {
      // Example: show then close while detached queues both; on attach they run in that order,
      // once each.
      super("showRearrangeAddress", OneExecutionStateStrategy.class);
      this.addresses = addresses;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((ComposeOrderRearrangeAddressView)mvpView).showRearrangeAddress(addresses);
    }
  }

  public class CloseRearrangeAddressCommand extends ViewCommand {
    CloseRearrangeAddressCommand() {
      super("closeRearrangeAddress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
      ((ComposeOrderRearrangeAddressView)mvpView).closeRearrangeAddress();
    }
  }
}
