/*
 * Declares what the map flow asks of its host: choosing an order by id, reading the current Order,
 * and showing or hiding progress.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

import flow.FlowCallbacks;

import ru.mibetec.model.order.local.Order;

public abstract interface DetailOrderMapV2Callbacks extends FlowCallbacks {
  public abstract void setOrderId(long orderId);

  public abstract Order getOrder();

  public abstract void hideProgress();

  public abstract void showProgress();
}
