/*
 * Declares the weight block's UI commands: open a weight picker with a title and
 * BottomPanelSelectionDialog items, or render a complete view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.MvpView;
import ru.mibetec.base.utils.BottomPanelSelectionDialog;

public interface ComposeOrderWeightView extends MvpView {
  void showWeightSelection(String title, List<BottomPanelSelectionDialog.Item> choices);

  void displayViewModel(ComposeOrderWeightViewModel viewModel);
}
