/*
 * Supplies the detail order flow's navigation targets: Cicerone Screens for close, back, error and
 * order-by-id, and BaseFlowHost instances for maintenance, a given order and a new order.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError;

import com.github.terrakok.cicerone.Screen;

import ru.mibetec.base.ui.base.BaseFlowHost;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.local.Order;

public interface DetailOrderFlowRouter {

  BaseFlowHost maintenanceScreen(UseCase useCase);

  Screen closeScreen();

  BaseFlowHost orderScreen(Order order);

  Screen orderScreenById(long id);

  BaseFlowHost newOrderScreen();

  Screen errorScreen(DetailOrderError e);

  Screen backScreen();

}
