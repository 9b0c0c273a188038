/*
 * Gives the fullscreen order details flow its screen.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment
import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsComponentProvider

/** The fullscreen order flow shows the details in fullscreen mode. */
class OrderDetailsFactory : OrderDetailsComponentProvider {
    /**
     * Passes true where the map factory passes false; no screen key is given, unlike the map's
     * "order_details".
     */
    override fun getComponent(): Screen = FragmentScreen { DetailOrderV2Fragment.create(true) }
}
