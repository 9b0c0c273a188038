/*
 * Moxy view contract for the messages screen, which receives only the order name.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages;

import moxy.MvpView;

public interface OrderMessagesV2View extends MvpView {
  void setOrderName(String name);
}
