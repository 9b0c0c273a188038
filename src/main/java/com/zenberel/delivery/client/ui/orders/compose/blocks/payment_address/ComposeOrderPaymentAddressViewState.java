/*
 * Records each displayViewModel call as a Moxy command and forwards it to every attached
 * PaymentAddressView, so a view that attaches later still receives the latest view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeOrderPaymentAddressViewState extends MvpViewState<PaymentAddressView>
  implements PaymentAddressView {

  @Override
  public void displayViewModel(ComposeOrderPaymentAddressViewModel viewModel) {
    DisplayViewModelCommand command = new DisplayViewModelCommand(viewModel);
    viewCommands.beforeApply(command);

    // The command is queued before this check, so with no view attached the call is not lost and
    // is replayed when a view attaches.
    if (hasNotView()) return;

    for (PaymentAddressView view : views) {
      view.displayViewModel(viewModel);
    }

    viewCommands.afterApply(command);
  }


  public class DisplayViewModelCommand extends ViewCommand {
    public final ComposeOrderPaymentAddressViewModel viewModel;

    DisplayViewModelCommand(ComposeOrderPaymentAddressViewModel viewModel) {
      // AddToEndSingleStrategy keeps only the newest such command, so two calls before attach
      // replay just the second model.
      super("displayViewModel", AddToEndSingleStrategy.class);
      this.viewModel = viewModel;
    }

    @Override
    public void apply(MvpView mvpView) {
      ((PaymentAddressView)mvpView).displayViewModel(viewModel);
    }
  }
}
