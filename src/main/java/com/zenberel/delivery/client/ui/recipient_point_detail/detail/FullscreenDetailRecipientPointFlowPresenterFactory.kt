/*
 * Builds the fullscreen flow presenter. It takes the router from the fragment's component,
 * resolves a parent coordinator by interface type, and passes both with the screen factory and
 * strings.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class FullscreenDetailRecipientPointFlowPresenterFactory(): BaseFactory() {

    fun createPresenter(
        screenFactoryContract: FullscreenDetailRecipientPointFlowContract,
        fragment: FullscreenDetailRecipientPointFlowFragment,
        strings: StringProvider

    ): FullscreenDetailRecipientPointFlowPresenter {

        // The cast fails at runtime if the component's router is not an Router.
        val router = fragment.component.router as Router

        // This is resolved the same way as the coordinators in the detail presenter factory, and
        // the flow presenter receives it as its parent coordinator.
        val parentCoordinator = getCoordinatorInterface(fragment, DetailRecipientPointFragmentContract::class)

        return FullscreenDetailRecipientPointFlowPresenter(
            router,
            screenFactoryContract,
            parentCoordinator,
            strings
        )
    }
}
