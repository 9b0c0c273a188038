/*
 * Gives the fullscreen recipient point flow its details screen.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowContract
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.OrderDetailsScreen

/** The fullscreen recipient point flow shows the details in fullscreen mode. */
class RecipientPointDetailFactory : FullscreenDetailRecipientPointFlowContract {
    /**
     * Passes true to OrderDetailsScreen; RecipientPointMapFactory passes false for the map's
     * panel.
     */
    override fun getFlowRouter(): Screen = OrderDetailsScreen(true)
}
