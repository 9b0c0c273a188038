/*
 * Gives the order messages screen its order and a way to close it.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages;

import ru.mibetec.model.order.local.Order;

public interface OrderMessagesDependencies {
  Order getOrder();

  void dismiss();
}
