/*
 * Exposes only getOrder, the order the legend reads from its host.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend;

import ru.mibetec.model.order.local.Order;

/** The order details flow as the map legend sees it. */
public interface DetailOrderLegendCallbacks {
    Order getOrder();
}
