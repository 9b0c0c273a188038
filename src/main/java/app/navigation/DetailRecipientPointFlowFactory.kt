/*
 * Provides the recipient-point detail flow with its screens, each created afresh on every call
 * with no shared state. Only the error method takes an argument; the other three build their
 * screens with no input at all.
 */
package app.navigation

import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.ErrorScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowDependencies
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowScreen

class DetailRecipientPointFlowFactory : DetailRecipientPointFlowDependencies {
    override fun getBaseRouter(): DetailRecipientPointLegendScreen =
        DetailRecipientPointLegendScreen()

    /**
     * The DetailRecipientPointError is handed unchanged to ErrorScreen, and it is the only data
     * any screen in this factory receives.
     */
    override fun createErrorMessage(error: DetailRecipientPointError): ErrorScreen =
        ErrorScreen(error)

    override fun getErrorTracker(): DetailRecipientPointMapFlowScreen =
        DetailRecipientPointMapFlowScreen()

    override fun getLoadingTracker(): FullscreenDetailRecipientPointScreen =
        FullscreenDetailRecipientPointScreen()
}
