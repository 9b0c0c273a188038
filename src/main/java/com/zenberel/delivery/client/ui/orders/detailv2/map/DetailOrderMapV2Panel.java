/*
 * Lets callers ask whether a panel is expanded and collapse it.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

public abstract interface DetailOrderMapV2Panel {
  public abstract boolean isExpanded();

  public abstract void collapse();
}
