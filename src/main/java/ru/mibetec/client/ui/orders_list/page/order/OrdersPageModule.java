/*
 * An empty abstract class with no members, which can never be instantiated directly.
 */
package ru.mibetec.client.ui.orders_list.page.order;

public abstract class OrdersPageModule {
}
