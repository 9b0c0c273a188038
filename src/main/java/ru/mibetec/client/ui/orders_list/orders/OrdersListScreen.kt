/*
 * Navigation screen that opens an OrdersListFragment on the given page type, without using the
 * supplied FragmentFactory.
 */
package ru.mibetec.client.ui.orders_list.orders

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.client.ui.orders_list.page.OrderPageType

class OrdersListScreen(
    private val initialPageType: OrderPageType,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory) = OrdersListFragment.create(initialPageType)

}
