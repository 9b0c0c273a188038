/*
 * Declares the block's three view commands: setting its text, showing a list of addresses, and
 * closing the rearrange view; each needs a matching command.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import java.util.List;

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView;

import moxy.MvpView;

/**
 * Every method here needs a matching command in the view state.
 */
public interface ComposeOrderRearrangeAddressView extends MvpView {

  void setText(String text);

  void closeRearrangeAddress();

  void showRearrangeAddress(List<RearrangeAddressView.Parameters.Address> addresses);
}
