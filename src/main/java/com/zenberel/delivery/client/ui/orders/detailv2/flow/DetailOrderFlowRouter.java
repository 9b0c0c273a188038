package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError;

import network.NetworkRequest2;

import ru.mibetec.base.ui.base.BaseFlowHost;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.local.Order;

/**
 * Navigation targets for the detail order flow; some return a flow host, the others a network
 * request.
 */
public interface DetailOrderFlowRouter {

  BaseFlowHost maintenanceScreen(UseCase useCase);

  NetworkRequest2 closeScreen();

  BaseFlowHost orderScreen(Order order);

  /**
   * Opens an order by its id alone, when no loaded order is at hand.
   */
  NetworkRequest2 orderScreenById(long id);

  BaseFlowHost newOrderScreen();

  NetworkRequest2 errorScreen(DetailOrderError e);

  NetworkRequest2 backScreen();

}
