/*
 * Gives the recipient point map flow the details screen for its panel.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.OrderDetailsScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapFlowInputProvider

/** The recipient point map shows the details in its bottom panel. */
class RecipientPointMapFactory : MapFlowInputProvider {
    /**
     * Passes false; the fullscreen factory passes true for the same screen.
     */
    override fun getRouter(): Screen = OrderDetailsScreen(false)
}
