/*
 * Builds the flow presenter from a fragment. It takes the router and the recipient point id from
 * the fragment and passes the other dependencies through unchanged.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import notification.NotificationPermissionRepository
import ru.mibetec.model.order.RecipientPointSource

class DetailRecipientPointFlowPresenterFactory : BaseFactory() {

    fun create(
        fragment: DetailRecipientPointFlowFragment,
        screenFactoryContract: DetailRecipientPointFlowDependencies,
        recipientPointsProvider: RecipientPointSource,
        permissionProvider: NotificationPermissionRepository,
    ): DetailRecipientPointFlowPresenter {
        // The router of the fragment's component is cast to Router. If that router has another
        // type, the cast throws ClassCastException.
        return DetailRecipientPointFlowPresenter(
            fragment.component.router as Router,
            screenFactoryContract,
            recipientPointsProvider,
            fragment.recipientPointId,
            permissionProvider,
        )
    }
}
