/*
 * Supplies the order map flow with the screen for its details panel.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Dependencies

/** The order map (details v2) shows the order details in its bottom panel. */
class DetailOrderMapFactory : DetailOrderMapV2Dependencies {
    /**
     * Keyed "order_details" and built with false, where the fullscreen factory passes true and
     * gives no key.
     */
    override fun getRouter(): Screen = FragmentScreen("order_details") { DetailOrderV2Fragment.create(false) }
}
