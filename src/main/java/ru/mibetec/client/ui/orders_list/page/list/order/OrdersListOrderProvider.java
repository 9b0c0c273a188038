/*
 * A stateless list item kept as one shared instance; the private constructor blocks any other.
 */
package ru.mibetec.client.ui.orders_list.page.list.order;

import listitems.ListItem;

public final class OrdersListOrderProvider implements ListItem {
    public static final OrdersListOrderProvider instance = new OrdersListOrderProvider();
    private OrdersListOrderProvider() {
    }
}
