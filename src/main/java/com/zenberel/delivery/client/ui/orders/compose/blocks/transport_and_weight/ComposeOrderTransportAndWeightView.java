/*
 * Declares the UI commands for the transport-and-weight block: two pickers taking a title plus
 * BottomPanelSelectionDialog items, and rendering a complete view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.MvpView;
import ru.mibetec.base.utils.BottomPanelSelectionDialog;

public interface ComposeOrderTransportAndWeightView extends MvpView {
  void showTransportTypeSelection(String title, List<BottomPanelSelectionDialog.Item> choices);

  void showWeightSelection(String title, List<BottomPanelSelectionDialog.Item> choices);

  void displayViewModel(ComposeOrderTransportAndWeightViewModel viewModel);
}
