/*
 * Two-event callback for confirming or cancelling courier instructions.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

public interface CourierInstructionsListener {
  void onConfirmed();
  void onCancelled();
}
