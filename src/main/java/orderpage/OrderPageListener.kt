/*
 * Callbacks that pages use to toggle the list title, pass loaded orders up and expand the app bar.
 */
package orderpage

import ru.mibetec.client.ui.orders_list.page.OrderPageType

/**
 * The orders list as its pages see it: a page with content shows the list's title, an empty one
 * hides it; loaded orders and a scroll to the top reach the list too.
 */
interface OrderPageListener {
    fun onPageShown(pageType: OrderPageType)
    fun onPageHidden(pageType: OrderPageType)
    fun showOrders(items: List<Any>)
    fun expandAppBar()
}
