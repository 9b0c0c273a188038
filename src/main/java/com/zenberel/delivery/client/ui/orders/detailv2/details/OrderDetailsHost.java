/*
 * Contract for a host that exposes the current Order, switches to another order by id, and closes.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import ru.mibetec.model.order.local.Order;

public interface OrderDetailsHost {
    Order getOrder();
    void selectOrder(long orderId);
    void onClose();
}
